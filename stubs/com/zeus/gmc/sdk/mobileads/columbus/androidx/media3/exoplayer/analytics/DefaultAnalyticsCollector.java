/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector); not served here. The static methods are the per-event listener calls the collector queues on its ListenerSet. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.LoadEventInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Each static method forwards its arguments to the matching AnalyticsListener callback on the
 * listener passed last, reordering where needed; t0, for example, takes reason second and passes
 * it fourth.
 */
public class DefaultAnalyticsCollector {
    public static void E(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            int retryCount, AnalyticsListener listener) {
        listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData, retryCount);
    }

    public static void t0(AnalyticsListener.EventTime eventTime, int reason, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, AnalyticsListener listener) {
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    public static void m(AnalyticsListener.EventTime eventTime, int width, int height, AnalyticsListener listener) {
        listener.onSurfaceSizeChanged(eventTime, width, height);
    }

    public static void i0(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs, AnalyticsListener listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
