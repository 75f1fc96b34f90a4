package filters

/**
 * Event names the app settings block (blocklist_events); enabled once a non-empty list is loaded.
 */
object SettingsSetFilter {
    @JvmField
    var enabled = false

    @JvmField
    var entries: HashSet<String>? = null
}
