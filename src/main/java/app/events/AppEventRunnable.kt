package app.events

import analytics2.EventTracker

/**
 * Tracking work run on EventTracker's executor, selected by [kind]. Kind 24 notes that the user
 * super properties were left as they are because there is no signed-in uid.
 */
class AppEventRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            24 -> EventTracker.logSuperProperties("skip user super properties: no login session")
        }
    }
}
