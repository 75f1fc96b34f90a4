package app.sequence

/**
 * Walks every range in steps of six ints, keeping one running index across all ranges,
 * and yields each index for which [IndexLookupTable.lookup] finds an entry.
 */
fun emitMatches(
    table: IndexLookupTable,
): Sequence<Int> = sequence {
    var index = 0
    for (range in table.ranges) {
        var offset = 0
        while (offset < range.size) {
            if (table.lookup(index) != -1) {
                yield(index)
            }
            offset += 6
            // The index carries across ranges. For sizes 7 and 6, it visits 0, 6, then 12.
            index += 6
        }
    }
}
