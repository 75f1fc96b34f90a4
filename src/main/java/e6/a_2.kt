package e6

/**
 * A merged static helper under a renamed name: y checks a built string (named by what built it,
 * such as "toString(...)") and returns it after the prefix.
 */
object a_2 {
    @JvmStatic
    fun y(value: String?, builtBy: String, prefix: String, suffix: String): String {
        checkNotNull(value) { "$builtBy must not be null" }
        return prefix + suffix
    }
}
