package futures

import java.util.concurrent.Executor

/** A listener of a [FutureCore]: the task to run on completion and its executor, linked to the next one. */
class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: ListenerNode? = null
}
