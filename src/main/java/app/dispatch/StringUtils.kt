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

    /**
     * The prefix, the first value, the separator, the second value and the suffix, e.g.
     * (3, 1, "GoodsKey(goodsId=", ", goodsType=", ")") gives "GoodsKey(goodsId=3, goodsType=1)".
     */
    @JvmStatic
    fun toDataString(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        prefix + first + separator + second + suffix

    /** One step of a data class hash: (base + the text's hash) times the multiplier. */
    @JvmStatic
    fun mixHash(base: Int, multiplier: Int, text: String): Int = (base + text.hashCode()) * multiplier

    /** Appends every part to builder and returns the builder's whole text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: String?): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
