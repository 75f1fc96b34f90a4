/*
 * Logs an event through EventLogger only when the process-wide sampling flag is on and the event
 * name contains "gps".
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.core.GlobalConfig
import app.dispatch2.EventLogger

class GpsEventForwarder(context: Context) {

    @JvmField
    val eventLogger = EventLogger(context)

    /**
     * Forwards GPS-related events if enabled
     */
    fun forwardGpsEvent(parameters: Bundle?, eventName: String?) {
        // The match is case-sensitive, so "GPS_fix" is skipped. Because && short-circuits, the !!
        // can throw on a null name only when gpsEnabled is true.
        if (gpsEnabled && eventName!!.contains("gps", false)) {
            eventLogger.logEvent(parameters, eventName)
        }
    }

    /**
     * The flag is computed once, when the companion initializes, so every forwarder in the process
     * shares the same decision.
     */
    companion object {
        // 0.01% chance
        @JvmField
        val gpsEnabled: Boolean =
            GlobalConfig.instance.random().nextDouble() <= 0.0001
    }
}
