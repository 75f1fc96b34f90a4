package ranges

import progression.ProgressionUtil

/** A progression of values of type `Char` with a step of 1. */
abstract class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char
    val last: Char
    val step: Int = 1

    /**
     * first is always start, even when the progression is empty.
     */
    init {
        this.first = start
        this.last = ProgressionUtil.lastElement(start.code, endInclusive.code, step).toChar()
    }

    /**
     * Each call returns a fresh iterator, so the progression can be walked repeatedly.
     */
    final override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    companion object
}
