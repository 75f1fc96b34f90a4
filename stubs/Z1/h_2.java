/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A decoder-reuse evaluation: the decoder name and result. */
package Z1;

public class h_2 {
    public final String decoderName;
    public final int result;

    public h_2(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
