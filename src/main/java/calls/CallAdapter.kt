package calls

import java.lang.reflect.Type

/**
 * Retrofit's call adapter as the dispatchers implement it: [getType] is the response type,
 * [wrapWithExecutor] adapts a call (hands its callbacks to an executor when there is one).
 */
interface CallAdapter {
    fun getType(): Type

    fun wrapWithExecutor(value: Call): Any
}
