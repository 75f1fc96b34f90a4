package app.events

import analytics2.EventTracker

/**
 * Tells analytics the app language after a switch: it goes on every later event as the super
 * property p_language (the same p_ prefix as the other device super properties).
 */
object LanguageTracker {
    fun setLanguage(languageCode: String) {
        EventTracker.setSuperProperties(mapOf("p_language" to languageCode))
    }
}
