/* Stand-in for a piece of androidx.media3 (ExoPlayer audio processing; not served here), under the name the app uses: AudioProcessor, a stage of the audio chain; EMPTY_BUFFER is the buffer a stage holds while it has no output. */
package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioStage {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
