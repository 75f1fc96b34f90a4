/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.PreloadMediaSource); not served here. A media source that can be loaded ahead of playback; c is the preload step, which keeps the start position and marks the source as preloading. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload;

public class PreloadMediaSource {
    public long startPositionUs = -9223372036854775807L;
    public boolean preloading;

    public static void c(PreloadMediaSource source, long startPositionUs) {
        source.startPositionUs = startPositionUs;
        source.preloading = true;
    }
}
