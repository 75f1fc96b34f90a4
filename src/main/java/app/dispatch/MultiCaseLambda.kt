package app.dispatch

import app.pointer.PointerAwaiter

/**
 * A one-argument callback whose body is picked by [kind] (an R8-merged lambda); [target] is what it
 * captured. Kind 21: a pointer wait was cancelled, so the awaiter's pending wait is cancelled too.
 */
class MultiCaseLambda(private val target: Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            21 -> (target as PointerAwaiter<*>).cancel(cause)
        }
    }
}
