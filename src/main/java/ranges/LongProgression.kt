package ranges

/**
 * A progression of values of type `Long`.
 *
 * @property first the first element of the progression.
 * @property last the last element of the progression.
 * @property step the step of the progression.
 */
abstract class LongProgression(start: Long, endInclusive: Long) : Iterable<Long> {
    val first: Long = start
    val last: Long

    init {
        // Last element reachable from start with a step of 1, using non-negative remainders.
        var end = endInclusive
        // Only a non-empty range is adjusted. Otherwise last is endInclusive as given.
        if (start < end) {
            val endRemainder = end % 1L
            val endMod = if (endRemainder < 0L) endRemainder + 1L else endRemainder
            val startRemainder = start % 1L
            val startMod = if (startRemainder < 0L) startRemainder + 1L else startRemainder
            // Any value % 1 is 0, so nothing is subtracted and last equals endInclusive. For
            // example, 3 to 10 keeps 10.
            val diffRemainder = (endMod - startMod) % 1L
            end -= if (diffRemainder < 0L) diffRemainder + 1L else diffRemainder
        }
        last = end
    }

    val step: Long = 1.toLong()

    /**
     * Each call returns a fresh iterator.
     */
    public final override fun iterator() : Iterator<Long> {
        return LongProgressionIterator(first, last, step)
    }

    companion object
}
