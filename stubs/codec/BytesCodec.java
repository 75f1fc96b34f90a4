// Stands in for androidx.media3's CueEncoder (media3 is not served), under the name the app uses: turns subtitle
// content and its duration into bytes (the duration as 8 bytes, then the content's text in UTF-8).
package codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class BytesCodec {
    private BytesCodec() {
    }

    public static byte[] encode(Object content, long durationUs) {
        byte[] text = String.valueOf(content).getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + text.length).putLong(durationUs).put(text).array();
    }
}
