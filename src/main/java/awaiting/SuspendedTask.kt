package awaiting

import kotlinx.coroutines.CancellableContinuation

/** A task suspended on [continuation] until it is resumed or cancelled. */
class SuspendedTask {
    @JvmField
    var continuation: CancellableContinuation<*>? = null
}
