// Stands in for androidx.media3's VideoSize (media3 is not served), under the name the app uses: the size of
// the video in pixels and the pixel aspect ratio.
package media;

public final class VideoSizeValue {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSizeValue(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
