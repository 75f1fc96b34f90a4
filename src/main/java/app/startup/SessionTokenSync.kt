package app.startup

/**
 * Passes the token unchanged through as the tracking event payload.
 */
internal suspend fun sessionTokenSync(
    session: AppStartupManager,
    token: String
) {
    session.sendTrackingEvent(token)
}
