package app.language

import kotlinx.coroutines.CompletableDeferred

/**
 * Whether the start-up has settled the app language (saved, applied and synced). Screens that
 * show server text wait on awaitLoad before their first load; the start-up calls markLoaded once
 * its language step is done.
 */
object LanguageLoader {
    private val loaded = CompletableDeferred<Unit>()

    fun markLoaded() {
        loaded.complete(Unit)
    }

    suspend fun awaitLoad() {
        loaded.await()
    }
}
