/*
 * Starts or creates coroutines from suspend receiver lambdas without the standard builders.
 * startCoroutine runs the lambda at once and returns its value or the suspension marker.
 * createCoroutine returns an unstarted continuation that the caller resumes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Calls the block directly with a wrapped completion and returns its result or the suspension marker.
fun <R, T> (suspend R.() -> T).startCoroutine(completion: Continuation<T>, receiver: R): Any? {
    val context = completion.context
    // The empty context is matched by identity, and any other context gets the wrapper that
    // carries it.
    val wrapper = if (context === EmptyCoroutineContext) {
        CompletionWrapper(completion as Continuation<Any?>)
    } else {
        ContextCompletionWrapper(context, completion as Continuation<Any?>)
    }
    // On the JVM a suspend extension lambda is a function of receiver and continuation, so it can
    // be called directly.
    return (this as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, wrapper)
}

fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    return (this as? ContinuationImpl)?.intercepted() ?: this
}

fun <R, T> (suspend R.() -> T).createCoroutine(
    completion: Continuation<T>,
    receiver: R
): Continuation<Unit> {
    // A compiled suspend lambda builds its own fresh frame through create, and other lambdas are
    // wrapped.
    return if (this is BaseContinuationImpl) {
        create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            ReceiverSuspendBlockCoroutine(completion, receiver, this)
        } else {
            ContextReceiverSuspendBlockCoroutine(completion, context, this, receiver)
        }
    }
}
