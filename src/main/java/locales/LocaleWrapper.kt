package locales

import java.util.Locale

/** A platform locale as Compose's AndroidLocale holds it: its language tag, language and region. */
class LocaleWrapper(@JvmField val locale: Locale) {
    val languageTag: String
        get() = locale.toLanguageTag()
}
