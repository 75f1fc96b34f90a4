package L9

/** A merged static helper under a renamed name: k joins two strings. */
object c_2 {
    @JvmStatic
    fun k(first: String, second: String): String = first + second
}
