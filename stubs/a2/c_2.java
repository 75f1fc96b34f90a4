/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. AnalyticsListener: hears player events with their event time; every callback defaults to doing nothing. */
package a2;

import androidx.media3.common.Metadata;
import java.util.List;

public interface c_2 {
    default void onPlaybackParametersChanged(b_2 eventTime, Q1.I_2 playbackParameters) {
    }

    default void onAvailableCommandsChanged(b_2 eventTime, Q1.J_2 availableCommands) {
    }

    default void onDeviceInfoChanged(b_2 eventTime, Q1.f_2 deviceInfo) {
    }

    default void onMetadata(b_2 eventTime, Metadata metadata) {
    }

    default void onTrackSelectionParametersChanged(b_2 eventTime, Q1.X_2 parameters) {
    }

    default void onCues(b_2 eventTime, List<?> cues) {
    }

    default void onCues(b_2 eventTime, S1.c_2 cueGroup) {
    }

    default void onMediaMetadataChanged(b_2 eventTime, Q1.l_2 mediaMetadata) {
    }

    default void onVideoSizeChanged(b_2 eventTime, Q1.a0_2 videoSize) {
    }

    default void onTracksChanged(b_2 eventTime, Q1.V_2 tracks) {
    }

    default void onEvents(Q1.M_2 player, Q1.n_2 flags) {
    }
}
