/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Format: a track's sample MIME type and size. */
package androidx.media3.common;

public class b_2 {
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public b_2(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
