/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener); not served here. Hears player events, each with its event time; every callback defaults to doing nothing. */
package io.bidmachine.media3.exoplayer.analytics;

import android.util.SparseArray;
import java.util.List;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.text.CueGroup;

public interface AnalyticsListener {
    /** When an event happened: the elapsed realtime and the playback position at that moment. */
    final class EventTime {
        public final long realtimeMs;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    /** The events of one batch with the time of each. */
    final class Events {
        private final FlagSet flags;
        private final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int event = flags.get(i);
                // media3 rejects a flag that has no time in eventTimes through checkNotNull; this
                // stub stores null instead.
                this.eventTimes.append(event, eventTimes.get(event));
            }
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }

        public int size() {
            return flags.size();
        }

        public int get(int index) {
            return flags.get(index);
        }

        /**
         * media3 throws here for an event that is not in the batch; this stub returns null.
         */
        public EventTime getEventTime(int event) {
            return eventTimes.get(event);
        }
    }

    default void onCues(EventTime eventTime, CueGroup cueGroup) {
    }

    default void onCues(EventTime eventTime, List<Cue> cues) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands) {
    }

    default void onEvents(Player player, Events events) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
            int reason) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
    }

    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
    }

    default void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
    }
}
