/*
 * Declares a closeable source with one read method that takes a Buffer and a byteCount.
 */
package io;

public interface Source extends AutoCloseable {

    long read(Buffer buffer, long byteCount);
}
