package app.drama.util

/**
 * The base error of (de)serialization: a malformed or unknown input is an illegal argument.
 */
open class g_2(message: String?) : IllegalArgumentException(message)
