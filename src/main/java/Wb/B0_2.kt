package Wb

/** Own-tree name for kotlinx.coroutines.Job. */
typealias B0_2 = kotlinx.coroutines.Job

/** b(cause) is Job.cancel(cause). */
fun B0_2.b(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)
