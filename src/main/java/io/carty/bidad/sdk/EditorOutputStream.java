/*
 * Wraps a file output stream so that write, flush and close never throw. Each IOException is
 * caught and only sets the owning editor's hasErrors flag, so whoever drives the editor must check
 * that flag afterwards.
 */
package io.carty.bidad.sdk;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

/**
 * An output stream that wraps a file. Write failures are swallowed and flag the editor.
 */
public final class EditorOutputStream extends FilterOutputStream {
    public final CacheEditor editor;

    public EditorOutputStream(CacheEditor editor, FileOutputStream os) {
        super(os);
        this.editor = editor;
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException e) {
            // The failed bytes are not retried, and the caller of write gets no sign of the
            // failure apart from the flag.
            editor.hasErrors = true;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }
}
