/*
 * Tracks the cached spans and locked ranges for one cache key, with spans kept in a TreeSet sorted
 * the way media3 CacheSpan orders them. findSpan returns the span that covers a position, or
 * builds a gap span that ends where the next cached span begins. getCachedLength starts from that
 * span and follows later spans that touch it to count contiguous cached bytes, and it returns a
 * negative length for a gap. isLocked checks a request against the locked ranges. Equality
 * compares id, key, spans and metadata but not the locked ranges.
 */
package app.cache2;

import app.dispatch.StringUtils;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.datasource.cache.CacheSpan;
import io.bidmachine.media3.datasource.cache.DefaultContentMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class CacheEntry {
    public final int id;
    public final String key;
    public DefaultContentMetadata metadata;
    public final TreeSet spans;
    public final ArrayList lockedRanges;

    public CacheEntry(int id, String key, DefaultContentMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
        this.spans = new TreeSet();
        this.lockedRanges = new ArrayList();
    }

    public final long getCachedLength(long position, long length) {
        Assertions.checkArgument(position >= 0L);
        Assertions.checkArgument(length >= 0L);
        CacheSpan span = findSpan(position, length);
        // A gap gives a negative count: a 30-byte gap asked for 50 returns -30, and an open-ended
        // gap is capped by the requested length.
        if (span.isHoleSpan()) {
            long holeLength = !span.isOpenEnded() ? span.length : Long.MAX_VALUE;
            return -Math.min(holeLength, length);
        }
        long end = position + length;
        // A very large length such as Long.MAX_VALUE can make position + length overflow to a
        // negative number, so the bound is then treated as unlimited.
        long remainingLength = end < 0 ? Long.MAX_VALUE : end;
        long currentPosition = span.position + span.length;

        if (currentPosition < remainingLength) {
            // Each later span is merged while it starts at or before the current end. For example,
            // spans at 0 (100 bytes) and 100 (50 bytes), asked from 20 for 200, reach 150 and
            // return 130.
            Iterator iterator = spans.tailSet((Object) span, false).iterator();
            while (iterator.hasNext()) {
                CacheSpan nextSpan = (CacheSpan) iterator.next();
                if (nextSpan.position > currentPosition) break;
                currentPosition = Math.max(currentPosition, nextSpan.position + nextSpan.length);
                if (currentPosition >= remainingLength) break;
            }
        }
        return Math.min(currentPosition - position, length);
    }

    public final CacheEntrySpan findSpan(long requestedPosition, long requestedLength) {
        // The probe has length -1 and an unset timestamp, so only key and position decide its
        // place in the sort, and floor finds the last span that starts at or before it.
        CacheEntrySpan searchKey = new CacheEntrySpan(this.key, requestedPosition, -1L, -9223372036854775807L, null);
        TreeSet spansTree = this.spans;
        CacheEntrySpan floorSpan = (CacheEntrySpan) spansTree.floor(searchKey);
        if (floorSpan != null && floorSpan.position + floorSpan.length > requestedPosition) {
            return floorSpan;
        }
        CacheSpan ceilingSpan = (CacheSpan) spansTree.ceiling(searchKey);
        if (ceilingSpan != null) {
            // The gap stops at the start of the next cached span. If the length is unknown (-1)
            // and no later span exists, the gap stays open-ended.
            long maxLength = ceilingSpan.position - requestedPosition;
            requestedLength = requestedLength == -1L ? maxLength : Math.min(maxLength, requestedLength);
        }
        return new CacheEntrySpan(this.key, requestedPosition, requestedLength, -9223372036854775807L, null);
    }

    public final boolean isLocked(long position, long length) {
        for (int i = 0; i < lockedRanges.size(); i++) {
            LockedRange range = (LockedRange) lockedRanges.get(i);
            // Length -1 locks everything from range.position onward. A bounded range matches only
            // a known-length request that lies fully inside it: range 100 with length 50 covers
            // 120 for 30 but not 120 for 40.
            if (range.length == -1L) {
                if (position >= range.position) return true;
            } else if (length != -1L && range.position <= position && position + length <= range.position + range.length) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CacheEntry.class != o.getClass()) return false;
        CacheEntry entry = (CacheEntry) o;
        return id == entry.id && key.equals(entry.key) && spans.equals(entry.spans) && metadata.equals(entry.metadata);
    }

    @Override
    public final int hashCode() {
        return metadata.hashCode() + StringUtils.mixHash(id * 31, 31, key);
    }
}
