package Wb

import kotlinx.coroutines.DisposableHandle

/** Own-tree name for kotlinx.coroutines' JobSupport, seen through its Job interface. */
typealias s0 = kotlinx.coroutines.Job

/** JobSupport.invokeOnCompletion: handler runs once the job completes, with its failure or null. */
fun s0.g(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
