package app.startup

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the token unchanged through as the tracking event payload.
 */
internal suspend fun sessionTokenSync(
    session: AppStartupManager,
    token: String
) {
    session.sendTrackingEvent(token)
}

/** The same sync as a coroutine body, as ActionDispatcher launches it in the manager's scope. */
internal class SessionTokenSync(
    private val session: AppStartupManager,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sessionTokenSync(session, token)
}
