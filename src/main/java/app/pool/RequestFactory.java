/*
 * Builds MixedHelper instances that all share one static BytesCodec, created once with 13, while
 * each helper gets its own SynchronizedPool of the requested size.
 */
package app.pool;

import app.codec.BytesCodec;
import app.multi.MixedHelper;
import app.pool2.SynchronizedPool;

public abstract class RequestFactory {

    public static final BytesCodec pool;

    static {
        pool = new BytesCodec(13);
    }

    public static MixedHelper create(int size, ValueProvider provider) {
        SynchronizedPool syncPool = new SynchronizedPool(size);
        BytesCodec codec = pool;
        return new MixedHelper(syncPool, false, provider, codec, 9);
    }
}
