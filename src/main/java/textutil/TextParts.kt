package textutil

/** String helpers: [join] puts the parts together in order. */
object TextParts {
    @JvmStatic
    fun join(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}
