package app.i18n

import java.util.concurrent.ConcurrentHashMap

/** Strings already resolved for the current language, keyed by their name; reset() drops them when the language changes. */
object I18nCache {
    private val entries = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun reset() {
        entries.clear()
    }
}
