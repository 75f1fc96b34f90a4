/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.Metadata); not served here. A list of timed metadata entries. */
package io.bidmachine.media3.common;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike media3's Metadata, there is no equals or hashCode here, so instances compare by identity.
 */
public final class Metadata {
    public interface Entry {
    }

    public final long presentationTimeUs;
    private final Entry[] entries;

    public Metadata(long presentationTimeUs, Entry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this(-9223372036854775807L, entries.toArray(new Entry[0]));
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    public List<Entry> asList() {
        return Arrays.asList(entries);
    }
}
