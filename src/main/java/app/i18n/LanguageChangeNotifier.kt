package app.i18n

import a8lang.LanguageSync

/**
 * Tells the open pages that the app language changed: the code is published through
 * LanguageSync, which every page view model follows (LanguageState.flow) to reload in the new
 * language.
 */
object LanguageChangeNotifier {
    fun onLanguageChanged(languageCode: String) {
        LanguageSync.sync(languageCode)
    }
}
