/*
 * A key of model, width and height that is reused through a static pool: obtain takes a pooled
 * instance or makes a new one, and RequestKeyPool.release puts keys back.
 */
package media.loader;

import java.util.ArrayDeque;

import util.Util;

public final class PoolableKey {
    public static final ArrayDeque pool;
    public Object model;
    public int height;
    public int width;

    static {
        char[] chars = Util.CHAR_TABLE;
        pool = new ArrayDeque(0);
    }

    public static PoolableKey obtain(Object obj) {
        ArrayDeque arrayDeque = pool;
        PoolableKey poll;
        // Pool access is synchronized on the deque itself, which is the same lock that release
        // uses.
        synchronized (arrayDeque) {
            poll = (PoolableKey) arrayDeque.poll();
        }
        if (poll == null) {
            poll = new PoolableKey();
        }
        poll.model = obj;
        // obtain always resets width and height to 0, so keys made here differ only by model.
        poll.height = 0;
        poll.width = 0;
        return poll;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PoolableKey) {
            PoolableKey poolableKey = (PoolableKey) obj;
            return this.height == poolableKey.height
                    && this.width == poolableKey.width
                    && this.model.equals(poolableKey.model);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a model hash h with width 2 and height 3 gives h + (2*31+3)*31 = h + 2015.
        return (this.model.hashCode() + ((this.width * 31) + this.height) * 31);
    }
}
