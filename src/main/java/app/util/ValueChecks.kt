package app.util

/** Checks on values handed through the image pipeline's parameters. */
object ValueChecks {
    /** The value as stored; a parameter entry's value passes through unchanged. */
    @JvmStatic
    fun check(value: Any?): Any? = value
}
