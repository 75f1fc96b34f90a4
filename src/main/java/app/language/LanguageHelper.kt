package app.language

import analytics2.EventTracker
import java.util.Locale

object LanguageHelper {
    /**
     * Puts the process default Locale back to the app language (LocaleHelper sets it when an
     * activity attaches, but system calls made meanwhile may have changed it).
     */
    fun restoreLocale() {
        val context = EventTracker.appContext ?: return
        Locale.setDefault(LocaleHelper.toLocale(LocaleHelper.resolveLanguage(context)))
    }
}
