/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.cache.DefaultContentMetadata); not served here. The metadata of one cache key: named byte values, equal when every value is equal. */
package io.bidmachine.media3.datasource.cache;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike media3's class, this stub offers no way to read values: it has no get, contains or
 * copyWithMutationsApplied.
 */
public final class DefaultContentMetadata {
    private final Map<String, byte[]> metadata;

    public DefaultContentMetadata(Map<String, byte[]> metadata) {
        this.metadata = Collections.unmodifiableMap(new TreeMap<>(metadata));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultContentMetadata)) {
            return false;
        }
        Map<String, byte[]> other = ((DefaultContentMetadata) o).metadata;
        if (metadata.size() != other.size()) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
            if (!Arrays.equals(entry.getValue(), other.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
            hash += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
        }
        return hash;
    }
}
