package app.attribution

import android.content.Context
import android.net.Uri

import org.json.JSONObject

/** The application context, set when attribution starts (before AppsFlyer calls back). */
lateinit var appContext: Context

internal fun isAppContextSet(): Boolean = ::appContext.isInitialized

/** Receives the AppsFlyer UID once AppsFlyer has started (empty when it has none). */
var callback: ((String) -> Unit)? = null

/**
 * Keeps the latest conversion data in the app prefs, and whether AppsFlyer saw this as the first
 * launch (1 yes, 0 no) under af_is_first_launch_cached_int.
 */
fun saveConversionData(data: Map<String, Any?>) {
    if (!isAppContextSet()) return
    val json = JSONObject()
    for ((key, value) in data.sanitizeMap()) {
        json.put(key, value)
    }
    val editor = appContext.getSharedPreferences("yourDrama_prefs", Context.MODE_PRIVATE).edit()
    editor.putString("af_conversion_data", json.toString())
    when (data["is_first_launch"]?.toString()?.lowercase()) {
        "true" -> editor.putInt("af_is_first_launch_cached_int", 1)
        "false" -> editor.putInt("af_is_first_launch_cached_int", 0)
    }
    editor.apply()
}

/** A conversion value as a link: text, URL-decoded and trimmed; null when empty or not text. */
fun Any?.extractDeeplink(): String? {
    val text = (this as? CharSequence)?.toString() ?: return null
    return Uri.decode(text.trim()).trim().takeIf { it.isNotEmpty() }
}

fun String.isValidDeeplink(): Boolean = DeepLinkHelper.isSupportedLink(this)

/** Trimmed, with the scheme lower-cased and trailing slashes dropped. */
fun String.normalizeDeeplink(): String {
    val trimmed = trim().trimEnd('/')
    val schemeEnd = trimmed.indexOf("://")
    return if (schemeEnd > 0) {
        trimmed.substring(0, schemeEnd).lowercase() + trimmed.substring(schemeEnd)
    } else {
        trimmed
    }
}

fun String.isAlreadyConsumed(): Boolean = DeepLinkHelper.isConsumed(this)

fun markConsumed(key: String) = DeepLinkHelper.markConsumed(key)

/** Null values dropped; values other than text, numbers and booleans kept as their text. */
fun Map<String, Any?>.sanitizeMap(): Map<String, Any?> =
    entries.mapNotNull { (key, value) ->
        when (value) {
            null -> null
            is String, is Number, is Boolean -> key to value
            else -> key to value.toString()
        }
    }.toMap()

fun trackDeferredDeeplink(
    deeplinkType: Int,
    toPage: String,
    params: Map<String, Any?>,
    deeplinkTs: Long,
    triggerPoint: String
): DeeplinkResult = DeepLinkHelper.dispatch(deeplinkType, toPage, params, deeplinkTs, triggerPoint)
