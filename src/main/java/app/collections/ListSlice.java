/*
 * Gives a bounds-checked window onto another IndexedList without copying elements. Each read goes
 * to source at offset plus index, so later changes to source show through the slice.
 */
package app.collections;

import app.billing.RangeChecks;

import java.util.List;

import kotlin.collections.AbstractList;

// Read-only view of source's elements from offset (inclusive) to offset + size (exclusive).
public final class ListSlice extends AbstractList implements IndexedList {

    public final IndexedList source;
    public final int offset;

    public final int size;

    public ListSlice(IndexedList source, int start, int end) {
        this.source = source;
        this.offset = start;
        // The range is checked against the source size before size is computed from it.
        RangeChecks.checkRangeIndexes(start, end, source.size());
        this.size = end - start;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this slice's size, not the source's, so index 0 reads
        // source element offset.
        RangeChecks.checkElementIndex(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        // A nested slice points at the original source, not at this slice: slicing 2 to 8 and then
        // taking 1 to 3 of that gives source indexes 3 up to 5, exclusive.
        return new ListSlice(this.source, this.offset + fromIndex, this.offset + toIndex);
    }
}
