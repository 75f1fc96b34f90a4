/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. VideoSize: width and height of the decoded video. */
package Q1;

public final class a0_2 {
    public final int a;
    public final int b;

    public a0_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
