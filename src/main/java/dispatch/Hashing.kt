package dispatch

/** Hash folding: adds a Long's hash to the running value and multiplies. */
object Hashing {
    @JvmStatic
    fun mix(accumulated: Int, multiplier: Int, value: Long): Int = (accumulated + value.hashCode()) * multiplier
}
