package ranges

/**
 * A range of values of type `Char`.
 */
class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    // Two empty ranges are equal regardless of their bounds.
    public override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    /**
     * Consistent with equals: every empty range hashes to -1. For example, 'a'..'b' gives 31*97+98
     * = 3105.
     */
    public override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    public override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
