package interop

/** Runs a Kotlin function as a Runnable; [kind] 2 runs a zero-argument function. */
class RunnableAdapter(@JvmField val function: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (function as Function0<*>).invoke()
            else -> throw errors.NoMatchException(kind)
        }
    }
}
