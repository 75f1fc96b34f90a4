package locales

/** One locale of a [LocaleSet] (Compose's text Locale), made from the platform locale it wraps. */
class LocaleEntry(@JvmField val platformLocale: LocaleWrapper) {
    override fun equals(other: Any?): Boolean =
        other is LocaleEntry && other.platformLocale.languageTag == platformLocale.languageTag

    override fun hashCode(): Int = platformLocale.languageTag.hashCode()

    override fun toString(): String = platformLocale.languageTag
}
