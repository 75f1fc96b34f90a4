package analytics

/**
 * Show state of the scene-ad display: [Session2] while idle, [StartingEvent] once a show for a
 * scene begins, [ShowingEvent] while its ad is on screen.
 */
internal sealed interface SessionManager
