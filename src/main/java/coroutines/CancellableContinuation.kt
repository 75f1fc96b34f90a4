package coroutines

/**
 * Own-tree name for the suspended caller that a callback resumes: [resumeWith] takes the raw result,
 * either a value or a failure made by ResultKt.createFailure, and hands it on as a Result.
 */
class CancellableContinuation(private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>) {
    fun resumeWith(result: Any?) {
        // Result.success keeps the raw value as it is, so a failure object stays a failure.
        continuation.resumeWith(Result.success(result))
    }
}
