// Stands in for androidx.media3's AnalyticsListener (media3 is not served), under the name the app uses: the
// playback events an analytics listener is told, each with the Session2 (event time) it happened at. Every
// event is optional, so a listener overrides only those it wants.
package app.dispatch4;

import common.MediaMetadataValue;
import common.PeriodInfo;
import media.Callback;

public interface DeeplinkData {
    default void onMediaMetadataChanged(Session2 eventTime, MediaMetadataValue metadata) {
    }

    default void onPlaylistMetadataChanged(Session2 eventTime, MediaMetadataValue metadata) {
    }

    default void onAudioTrackInitialized(Session2 eventTime, Callback audioTrackConfig) {
    }

    default void onAudioTrackReleased(Session2 eventTime, Callback audioTrackConfig) {
    }

    default void onRenderedFirstFrame(Session2 eventTime, Object output, long renderTimeMs) {
    }

    default void onSurfaceSizeChanged(Session2 eventTime, int width, int height) {
    }

    default void onPositionDiscontinuity(Session2 eventTime, PeriodInfo oldPosition, PeriodInfo newPosition, int reason) {
    }
}
