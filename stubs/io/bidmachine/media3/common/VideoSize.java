/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.VideoSize); not served here. The size of the decoded video. */
package io.bidmachine.media3.common;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
