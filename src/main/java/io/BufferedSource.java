/*
 * Extends Source with access to its Buffer, checks on available bytes, and a single-byte read that
 * can throw EOFException.
 */
package io;

import java.io.EOFException;

public interface BufferedSource extends Source {

    Buffer getBuffer();

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte() throws EOFException;
}
