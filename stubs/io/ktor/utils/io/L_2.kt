// Stands in for Ktor's byte-channel writer (io.ktor.utils.io.L_2, an R8-renamed class; Ktor is not
// served). g(continuation) is flushAndClose: it closes the
// channel and completes at once with Unit.
package io.ktor.utils.io

import kotlin.coroutines.Continuation

open class L_2 {
    @JvmField var isClosed: Boolean = false

    /** flushAndClose. */
    open fun g(continuation: Continuation<*>): Any? {
        isClosed = true
        return Unit
    }
}
