package app.classify.startup

import kotlinx.coroutines.CompletableDeferred

/**
 * The point Discover's auto-play waits at until the app's start-up is done.
 */
object StartupGate {

    private val done = CompletableDeferred<Unit>()

    suspend fun await() = done.await()
}
