package hashing

/** Hash folding: adds a float's hash to the running value and multiplies. */
object HashCombiner {
    @JvmStatic
    fun combine(value: Float, accumulated: Int, multiplier: Int): Int = (accumulated + value.hashCode()) * multiplier
}
