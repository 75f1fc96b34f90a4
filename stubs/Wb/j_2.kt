// Own-tree name for kotlinx.coroutines' CancellableContinuation (served); F(dispatcher, value)
// resumes it with value on the caller's thread, as resumeUndispatched does.
package Wb

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

typealias j_2<T> = CancellableContinuation<T>

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> CancellableContinuation<T>.F(dispatcher: CoroutineDispatcher, value: T) {
    with(this) { dispatcher.resumeUndispatched(value) }
}
