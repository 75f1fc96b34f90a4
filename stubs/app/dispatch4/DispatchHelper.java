// Stands in for the event bodies of androidx.media3's DefaultAnalyticsCollector (media3 is not served), under
// the name the app uses: each hands one event, with its event time, to one analytics listener.
package app.dispatch4;

import common.MediaMetadataValue;
import common.PeriodInfo;
import media.Callback;

public final class DispatchHelper {
    private DispatchHelper() {
    }

    public static void dispatchMetadata(Session2 eventTime, MediaMetadataValue metadata, DeeplinkData listener) {
        listener.onMediaMetadataChanged(eventTime, metadata);
    }

    public static void dispatchMetadataSecondary(Session2 eventTime, MediaMetadataValue metadata, DeeplinkData listener) {
        listener.onPlaylistMetadataChanged(eventTime, metadata);
    }

    public static void dispatchCallback(Session2 eventTime, Callback audioTrackConfig, DeeplinkData listener) {
        listener.onAudioTrackInitialized(eventTime, audioTrackConfig);
    }

    public static void dispatchCallbackSecondary(Session2 eventTime, Callback audioTrackConfig, DeeplinkData listener) {
        listener.onAudioTrackReleased(eventTime, audioTrackConfig);
    }

    public static void dispatchTimedEvent(Session2 eventTime, Object output, long renderTimeMs, DeeplinkData listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    public static void dispatchIntValues(Session2 eventTime, int width, int height, DeeplinkData listener) {
        listener.onSurfaceSizeChanged(eventTime, width, height);
    }

    /**
     * Only the four-argument callback is made here; media3's collector also calls the deprecated
     * onPositionDiscontinuity(eventTime, reason) first.
     */
    public static void dispatchPositionChange(Session2 eventTime, int reason, PeriodInfo oldPosition, PeriodInfo newPosition, DeeplinkData listener) {
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }
}
