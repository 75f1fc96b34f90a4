package suppliers

/**
 * A no-argument supplier whose body is picked by [kind]; [source] is what it reads. Kind 23 gives the
 * current value of a Compose state ([P.b0_2]).
 */
class AdSourceSupplier(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> (source as P.b0_2).value
        else -> throw errors.NoMatchException(kind)
    }
}
