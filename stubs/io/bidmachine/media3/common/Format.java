/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.Format); not served here. A track's sample MIME type and video size. */
package io.bidmachine.media3.common;

public class Format {
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public Format(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
