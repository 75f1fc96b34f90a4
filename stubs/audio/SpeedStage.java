/* Stand-in for a piece of androidx.media3 (ExoPlayer audio processing; not served here), under the name the app uses: SonicAudioProcessor, the stage that changes speed and pitch: its settings, formats and buffers. */
package audio;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class SpeedStage implements AudioStage {
    public float speed;
    public float pitch;
    public AudioFormatSpec pendingInputFormat;
    public AudioFormatSpec pendingOutputFormat;
    public AudioFormatSpec inputFormat;
    public AudioFormatSpec outputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
