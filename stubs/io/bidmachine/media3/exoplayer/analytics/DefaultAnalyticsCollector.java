/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector); not served here. The static methods are the per-event listener calls the collector queues on its ListenerSet. */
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

/**
 * Static steps that each hand an event time and payload to one AnalyticsListener, plus a batch-end
 * step that builds Events from the shared eventTimes and a release step that clears them.
 */
public class DefaultAnalyticsCollector {
    /** The latest event time of each event flag, handed to onEvents with the flags of a batch. */
    protected final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    public static void u(AnalyticsListener.EventTime eventTime, CueGroup cueGroup, AnalyticsListener listener) {
        listener.onCues(eventTime, cueGroup);
    }

    public static void c0(AnalyticsListener.EventTime eventTime, VideoSize videoSize, AnalyticsListener listener) {
        // Media3 also calls the deprecated width/height overload here, but this stub calls only
        // the VideoSize form.
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    public static void U(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    public static void j0(AnalyticsListener.EventTime eventTime, Tracks tracks, AnalyticsListener listener) {
        listener.onTracksChanged(eventTime, tracks);
    }

    public static void O(AnalyticsListener.EventTime eventTime, Metadata metadata, AnalyticsListener listener) {
        listener.onMetadata(eventTime, metadata);
    }

    public static void i(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo, AnalyticsListener listener) {
        listener.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    public static void m(AnalyticsListener.EventTime eventTime, TrackSelectionParameters parameters, AnalyticsListener listener) {
        listener.onTrackSelectionParametersChanged(eventTime, parameters);
    }

    public static void h0(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    @SuppressWarnings("unchecked")
    public static void g(AnalyticsListener.EventTime eventTime, List<?> cues, AnalyticsListener listener) {
        listener.onCues(eventTime, (List<Cue>) cues);
    }

    public static void y(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    public static void Z(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
        listener.onEvents(player, new AnalyticsListener.Events(flags, collector.eventTimes));
    }

    /** The release task, run on the playback thread: the collector drops the event times it kept. */
    public static void s(DefaultAnalyticsCollector collector) {
        collector.eventTimes.clear();
    }

    public static void W(AnalyticsListener.EventTime eventTime, int reason, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, AnalyticsListener listener) {
        // Media3 first calls the deprecated onPositionDiscontinuity(eventTime, reason), but this
        // stub calls only the form with both positions.
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    public static void l(AnalyticsListener.EventTime eventTime, int width, int height, AnalyticsListener listener) {
        listener.onSurfaceSizeChanged(eventTime, width, height);
    }

    public static void s0(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs, AnalyticsListener listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    public static void f0(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            int retryCount, AnalyticsListener listener) {
        listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData, retryCount);
    }

    /** The batch-end call of the listener set before a player is attached: there is no player to report on yet. */
    public static void h(AnalyticsListener listener, FlagSet flags) {
    }
}
