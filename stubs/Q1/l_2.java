/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. MediaMetadata: title and artist of the item. */
package Q1;

public final class l_2 {
    public final CharSequence a;
    public final CharSequence b;

    public l_2(CharSequence title, CharSequence artist) {
        this.a = title;
        this.b = artist;
    }
}
