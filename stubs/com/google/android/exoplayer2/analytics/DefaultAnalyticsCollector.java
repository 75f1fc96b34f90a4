/* Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector); not served here. The static methods are the per-event listener calls the collector queues on its ListenerSet. */
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;
import java.util.List;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Holds no clock, player or listener set, and nothing here writes to eventTimes, so W hands
 * onEvents an Events whose times are null unless a subclass fills the array.
 */
public class DefaultAnalyticsCollector {
    /** The latest event time of each event flag, handed to onEvents with the flags of a batch. */
    protected final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    public static void z(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    public static void Z(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    public static void c0(AnalyticsListener.EventTime eventTime, CueGroup cueGroup, AnalyticsListener listener) {
        listener.onCues(eventTime, cueGroup);
    }

    public static void D(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    public static void n(AnalyticsListener.EventTime eventTime, TrackSelectionParameters parameters, AnalyticsListener listener) {
        listener.onTrackSelectionParametersChanged(eventTime, parameters);
    }

    @SuppressWarnings("unchecked")
    public static void g0(AnalyticsListener.EventTime eventTime, List<?> cues, AnalyticsListener listener) {
        listener.onCues(eventTime, (List<Cue>) cues);
    }

    public static void T(AnalyticsListener.EventTime eventTime, Tracks tracks, AnalyticsListener listener) {
        listener.onTracksChanged(eventTime, tracks);
    }

    public static void F(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo, AnalyticsListener listener) {
        listener.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    public static void W(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
        listener.onEvents(player, new AnalyticsListener.Events(flags, collector.eventTimes));
    }

    /**
     * The reason comes before the two positions here and moves to the last argument in the
     * callback.
     */
    public static void j0(AnalyticsListener.EventTime eventTime, int reason, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, AnalyticsListener listener) {
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    public static void K(AnalyticsListener.EventTime eventTime, int width, int height, AnalyticsListener listener) {
        listener.onSurfaceSizeChanged(eventTime, width, height);
    }

    public static void O(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs, AnalyticsListener listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
