/*
 * Feeds a fixed byte array to a platform upload as its body, tracking how far it has been read so
 * each read continues where the last stopped and rewind starts over.
 */
package app.media.transport;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.nio.ByteBuffer;

public final class ByteArrayUploadProvider extends UploadDataProvider {
    public final byte[] data;
    public int offset;

    public ByteArrayUploadProvider(byte[] bytes) {
        this.data = bytes;
    }

    @Override
    public final long getLength() {
        return this.data.length;
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        // With 10 bytes and a 4-byte buffer, successive reads copy 4, 4, then 2; once offset
        // reaches the end, a read copies 0.
        int min = Math.min(byteBuffer.remaining(), this.data.length - this.offset);
        byteBuffer.put(this.data, this.offset, min);
        this.offset += min;
        PlatformCalls.notifyReadSucceeded(uploadDataSink);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) {
        this.offset = 0;
        uploadDataSink.onRewindSucceeded();
    }
}
