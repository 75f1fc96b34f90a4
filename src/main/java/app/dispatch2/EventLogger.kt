package app.dispatch2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/**
 * An app-events logger. Built from a context it sends events through Facebook's AppEventsLogger;
 * built from a kind alone it holds no logger and sends nothing.
 */
class EventLogger private constructor(
    private val logger: AppEventsLogger?,
    @JvmField val kind: Int,
) {
    constructor(context: Context) : this(AppEventsLogger.newLogger(context), 0)

    constructor(kind: Int) : this(null, kind)

    fun logEvent(parameters: Bundle?, eventName: String?) {
        logger?.logEvent(eventName, parameters)
    }
}
