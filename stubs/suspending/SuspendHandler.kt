// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: the handler a plugin hook runs with (called with the hook's context and subject).
package suspending

fun interface SuspendHandler {
    suspend fun handle(context: Any?, subject: Any?)
}
