package locales

/** The ordered locales of the device (Compose's text LocaleList). */
class LocaleSet(@JvmField val localeList: List<LocaleEntry>) : List<LocaleEntry> by localeList {
    override fun equals(other: Any?): Boolean = other is LocaleSet && other.localeList == localeList

    override fun hashCode(): Int = localeList.hashCode()

    override fun toString(): String = localeList.toString()
}
