/* Stands in for Ktor's byte channel over a raw source (not yet handed on to the served Ktor), under the name this tree uses
 * (app.io.ByteChannelImpl): bytes read from input are kept in buffer until taken; sink is the writing side;
 * reader is the channel's closed state once input ended. awaitInput reads on the calling thread. */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import kotlin.coroutines.Continuation;

public class ByteChannelImpl {
    /** The raw source: read moves up to byteCount bytes into sink and answers how many, -1 at its end. */
    public static class Input {
        private final InputStream stream;

        public Input(InputStream stream) {
            this.stream = stream;
        }

        public long read(ByteArrayOutputStream sink, long byteCount) {
            byte[] chunk = new byte[(int) Math.min(8192L, byteCount)];
            try {
                int n = stream.read(chunk);
                if (n > 0) {
                    sink.write(chunk, 0, n);
                }
                return n;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void close() {
            try {
                stream.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The writing side; closed once the input ended. */
    public static class Sink {
        public boolean closed;

        public void closeSink() {
            closed = true;
        }
    }

    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final Input input;
    public final Sink sink = new Sink();
    public Object reader;

    public ByteChannelImpl(InputStream stream) {
        this.input = new Input(stream);
    }

    /** Reads until at least min bytes are buffered or the input ends; true when min bytes are there. */
    public Object awaitInput(int min, Continuation continuation) {
        while (buffer.size() < min && reader == null) {
            if (input.read(buffer, Long.MAX_VALUE) < 0) {
                input.close();
                sink.closeSink();
                reader = new io.ktor.utils.io.U_2(null);
            }
        }
        return buffer.size() >= min;
    }
}
