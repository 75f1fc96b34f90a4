package io;

import java.io.EOFException;

/**
 * A growable in-memory byte queue: bytes are read from the front in the order they were added.
 * It is its own buffered source.
 */
public final class Buffer implements BufferedSource {
    private byte[] data = new byte[0];
    private int head;
    private int tail;

    public long size() {
        return tail - head;
    }

    public void write(byte[] bytes, int offset, int count) {
        if (tail + count > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, (tail - head) + count)];
            System.arraycopy(data, head, grown, 0, tail - head);
            tail -= head;
            head = 0;
            data = grown;
        }
        System.arraycopy(bytes, offset, data, tail, count);
        tail += count;
    }

    @Override
    public Buffer getBuffer() {
        return this;
    }

    @Override
    public boolean exhausted() {
        return head == tail;
    }

    @Override
    public void require(long byteCount) throws EOFException {
        if (!request(byteCount)) {
            throw new EOFException();
        }
    }

    @Override
    public boolean request(long byteCount) {
        return size() >= byteCount;
    }

    @Override
    public byte readByte() throws EOFException {
        require(1);
        return data[head++];
    }

    /** Moves up to byteCount bytes to sink; -1 when this buffer is empty. */
    @Override
    public long read(Buffer sink, long byteCount) {
        if (exhausted()) {
            return -1;
        }
        int count = (int) Math.min(byteCount, size());
        sink.write(data, head, count);
        head += count;
        return count;
    }

    @Override
    public void close() {
    }
}
