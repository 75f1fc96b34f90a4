/*
 * A size-capped LinkedHashMap: after each insertion, removeEldestEntry drops the head entry once
 * the map holds more than maxSize entries. The byte constructor caps it at 10, the int constructor
 * at 4.
 */
package app.media2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    
    public final int variant;
    
    public final int maxSize;

    // the byte parameter only tells this overload apart
    public LruCache(int variant, byte overloadMarker) {
        super();
        this.variant = variant;
        this.maxSize = 10;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (this.variant) {
            case 1:
                return this.size() > this.maxSize;
            default:
                return this.size() > this.maxSize;
        }
    }

    public LruCache(int initialCapacity) {
        // With accessOrder false the order is insertion order, so reads don't refresh entries, and
        // the fifth put evicts the first key inserted.
        super(initialCapacity, 1.0F, false);
        this.variant = 2;
        this.maxSize = 4;
    }
}
