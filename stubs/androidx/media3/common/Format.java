/* Stand-in for androidx.media3.common.Format (media3 is not served here): the fuller name of the renamed b_2, adding the pixel count. */
package androidx.media3.common;

public class Format extends b_2 {
    /** width * height, or -1 when either is unknown. */
    public final int pixelCount;

    public Format(String sampleMimeType, int width, int height) {
        super(sampleMimeType, width, height);
        this.pixelCount = width > 0 && height > 0 ? width * height : -1;
    }
}
