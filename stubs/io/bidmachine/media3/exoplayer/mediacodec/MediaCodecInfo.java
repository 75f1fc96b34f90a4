/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo); not served here. A decoder: its name, MIME type and whether it runs in hardware. */
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean hardwareAccelerated;

    public MediaCodecInfo(String name, String mimeType, boolean hardwareAccelerated) {
        this.name = name;
        this.mimeType = mimeType;
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
