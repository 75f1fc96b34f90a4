package filters

import org.json.JSONArray

/**
 * The rule-matching rules of the app settings (maca_rules); enabled once any rules are loaded.
 */
object RuleSetFilter {
    @JvmField
    var enabled = false

    @JvmField
    var rules: JSONArray? = null
}
