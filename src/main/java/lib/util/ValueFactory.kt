package lib.util

import io.ktor.util.Attributes

/** Makes a value on first use, picked by [kind]. Kind 3: a concurrent attribute map (the client's installed-plugins list). */
class ValueFactory<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        3 -> Attributes(true) as T
        else -> throw IllegalArgumentException("Unknown value kind $kind")
    }
}
