package app.dispatch

/**
 * Key and label builders shared by the exposure and model code.
 */
object StringUtils {
    /**
     * The prefix, the first value, the separator and the second value, e.g.
     * (42, 7, "DramaCoverExpose-mylist-", "-") gives "DramaCoverExpose-mylist-42-7".
     */
    @JvmStatic
    fun joinKey(first: Int, second: Int, prefix: String, separator: String): String =
        prefix + first + separator + second

    /** The label followed by the value, e.g. ("interval:", 40000) gives "interval:40000". */
    @JvmStatic
    fun format(label: String, value: Long): String = label + value

    /** Appends every part to builder and returns the builder's whole text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: String?): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
