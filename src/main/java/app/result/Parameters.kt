package app.result

import app.util.ValueChecks

public class Parameters(
    private val map: Map<String, Any?>,
) : Iterable<Pair<String, Any?>> {

    /**
     * Equality compares only the wrapped maps, so two instances holding the same entries are
     * equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is Parameters && this.map == other.map

    override fun hashCode(): Int = map.hashCode()

    /**
     * Each call builds a fresh list, running ValueChecks.check once per entry.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        return map
            .map { (key, value) ->
                // only the key is kept; the value is checked and dropped
                ValueChecks.check(value)
                key to null
            }
            .iterator()
    }

    /**
     * Prints values too, even though iteration yields only keys.
     */
    override fun toString(): String = "Parameters(entries=$map)"

    public companion object {
        /** An empty set of parameters. */
        @JvmField public val EMPTY: Parameters = Parameters(emptyMap())
    }
}
