package app.deferred

import kotlinx.coroutines.CompletableDeferred

/**
 * Hands on to kotlinx.coroutines' CompletableDeferred().
 */
object CoroutineLauncher {
    @JvmStatic
    fun create(): DeferredResultImpl = CompletableDeferred()
}
