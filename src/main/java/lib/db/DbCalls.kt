package lib.db

import kotlin.coroutines.Continuation

/** Runs a database call from code that holds its continuation: execute(call, continuation) starts it, the result or COROUTINE_SUSPENDED coming back. */
object DbCalls {
    @JvmStatic
    fun execute(call: com.moloco.sdk.acm.db.f_2, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { call.a() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
