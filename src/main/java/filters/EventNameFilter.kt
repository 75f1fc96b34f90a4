package filters

/**
 * The standard parameter names the app settings allow (standard_params); enabled once a non-empty
 * set is loaded.
 */
object EventNameFilter {
    @JvmField
    var enabled = false

    @JvmField
    var names: Set<String>? = null
}
