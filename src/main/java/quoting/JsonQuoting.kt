package quoting

/** Writes JSON string literals. */
object JsonQuoting {
    /**
     * Appends [value] in double quotes, escaping quotes, backslashes and control characters, the
     * common ones in their short form and the rest as \uXXXX.
     */
    @JvmStatic
    fun printQuoted(value: String, builder: StringBuilder) {
        builder.append('"')
        for (c in value) {
            when {
                c == '"' -> builder.append("\\\"")
                c == '\\' -> builder.append("\\\\")
                c == '\n' -> builder.append("\\n")
                c == '\r' -> builder.append("\\r")
                c == '\t' -> builder.append("\\t")
                c == '\b' -> builder.append("\\b")
                c == '\u000C' -> builder.append("\\f")
                c < ' ' -> builder.append(String.format("\\u%04x", c.code))
                else -> builder.append(c)
            }
        }
        builder.append('"')
    }
}
