/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player); not served here. The player interface: only the position a discontinuity moves from and to. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

public interface Player {
    final class PositionInfo {
        public final Object windowUid;
        public final int mediaItemIndex;
        public final long positionMs;
        public final long contentPositionMs;

        public PositionInfo(Object windowUid, int mediaItemIndex, long positionMs, long contentPositionMs) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
        }
    }
}
