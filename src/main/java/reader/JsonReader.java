/*
 * Lets callers read a JSON stream without handling checked exceptions. Each method makes one call
 * on the wrapped reader and rethrows any IOException unchecked. All methods share the wrapped
 * reader's position in the stream. Callers must therefore keep the usual pull order: begin a
 * container, loop while hasNext, read or skip each name and value, then end the container.
 */
package reader;

import java.io.IOException;
import java.io.UncheckedIOException;

import dispatch.AudioEventDispatcher;

/**
 * Lottie's streaming JsonReader under the name the shape parsers use. peek gives the token's
 * position in Lottie's Token order counted from 1 (1 begins an array, 2 ends one, 3 begins an
 * object, ...). A read failure is thrown as UncheckedIOException.
 */
public final class JsonReader {
    /**
     * All the methods move this reader's cursor, so direct calls on it and calls through this
     * class advance one shared position.
     */
    public final com.airbnb.lottie.parser.moshi.JsonReader reader;

    public JsonReader(com.airbnb.lottie.parser.moshi.JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            // ordinal() counts from 0, so adding 1 maps the first token kind (ordinal 0) to 1 and
            // the second (ordinal 1) to 2.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Matches the next name against the prepared options held by names and returns its index
     * there, or -1 when none match; the caller then usually skips the name and its value.
     */
    public int selectName(AudioEventDispatcher names) {
        try {
            return reader.selectName(names.options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipName() {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Skips a whole value, including any nested arrays or objects, so the stream stays aligned at
     * the next name.
     */
    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
