/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil); not served here. The two decoder scores: a prefers the platform's software decoders, d prefers hardware ones. */
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static int a(MediaCodecInfo info) {
        String name = info.name;
        return name.startsWith("OMX.google.") || name.startsWith("c2.android.") ? 1 : 0;
    }

    public static int d(MediaCodecInfo info) {
        return info.hardwareAccelerated ? 1 : 0;
    }
}
