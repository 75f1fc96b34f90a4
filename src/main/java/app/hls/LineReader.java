/*
 * Reads text one line at a time, serving lines from a queue first and then from a BufferedReader.
 * hasPendingLine fills a one-line pending slot and readLine empties it, so calling hasPendingLine
 * repeatedly does not consume input.
 */
package app.hls;

import io.bidmachine.media3.common.util.Assertions;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.NoSuchElementException;
import java.util.Queue;

public final class LineReader {

    public final Queue queue;
    public final BufferedReader reader;
    public String pending;

    public LineReader(ArrayDeque queue, BufferedReader reader) {
        this.queue = queue;
        this.reader = reader;
    }

    // Takes a queued line first, else the next non-blank trimmed line of the reader.
    public final boolean hasPendingLine() throws IOException {
        if (pending != null) {
            return true;
        }
        Queue queue = this.queue;
        if (!queue.isEmpty()) {
            // Queued lines are returned as they are, untrimmed and possibly blank, unlike lines
            // from the reader.
            pending = Assertions.checkNotNull((String) queue.poll());
            return true;
        }
        String line;
        do {
            line = reader.readLine();
            pending = line;
            if (line == null) {
                return false;
            }
        } while ((pending = line.trim()).isEmpty());
        return true;
    }

    public final String readLine() throws IOException {
        if (!hasPendingLine()) {
            // With no line left, this throws NoSuchElementException, so callers check
            // hasPendingLine first.
            throw new NoSuchElementException();
        }
        String line = pending;
        pending = null;
        return line;
    }
}
