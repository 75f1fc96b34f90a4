package app.text

/**
 * Small string builders shared by the list screens and the tracking keys.
 */
object StringFormatter {
    /**
     * The label followed by the number, e.g. (3, "EP.") gives "EP.3".
     */
    @JvmStatic
    fun format(value: Int, label: String): String = label + value

    /**
     * Appends the value and the suffix to the builder and returns the whole text, e.g.
     * (40, ")", "reschedule init request (") gives "reschedule init request (40)".
     */
    @JvmStatic
    fun appendWithSuffix(value: Long, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appends the separator and the value to the builder and returns the whole text, e.g.
     * (7, "-", "key-42") gives "key-42-7".
     */
    @JvmStatic
    fun appendAndBuild(value: Int, separator: String, builder: StringBuilder): String {
        builder.append(separator)
        builder.append(value)
        return builder.toString()
    }
}
