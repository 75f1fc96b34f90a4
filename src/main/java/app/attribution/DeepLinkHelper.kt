package app.attribution

import android.content.Context

/**
 * Holds the deep link the app should open next (from AppsFlyer, Facebook, the launch intent or
 * the clipboard), remembers which links were already consumed, and reports each handled link
 * through [eventCallback].
 */
object DeepLinkHelper {

    private const val PREFS_NAME = "yourDrama_prefs"
    private const val KEY_CONSUMED = "consumed_deeplinks"
    private const val SCHEME = "exampleapp://"

    /** A link kept by [dispatch]: where it points, how it arrived and what came with it. */
    data class PendingDeeplink(
        val deeplinkType: Int,
        val toPage: String,
        val params: Map<String, Any?>,
        val deeplinkTs: Long,
        val triggerPoint: String
    )

    private val unreported = ArrayList<String>()

    /** The last link kept by [dispatch], until the app opens it. */
    @Volatile
    var pendingLink: PendingDeeplink? = null

    /** Receives the trigger point of each handled link; reports made before it is set wait. */
    var eventCallback: ((String) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                val waiting = synchronized(unreported) { ArrayList(unreported).also { unreported.clear() } }
                waiting.forEach(value)
            }
        }

    fun isSupportedLink(uri: String): Boolean =
        uri.trim().startsWith(SCHEME, ignoreCase = true) && uri.trim().length > SCHEME.length

    /** The key a link is consumed under: its normalized form. */
    fun linkKey(uri: String): String = uri.normalizeDeeplink()

    fun isConsumed(key: String): Boolean = consumedKeys().contains(key)

    fun markConsumed(key: String) {
        val context = contextOrNull() ?: return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val keys = HashSet(prefs.getStringSet(KEY_CONSUMED, emptySet()) ?: emptySet())
        if (keys.add(key)) {
            prefs.edit().putStringSet(KEY_CONSUMED, keys).apply()
        }
    }

    fun dispatch(
        deeplinkType: Int,
        toPage: String?,
        params: Map<String, Any?>?,
        deeplinkTs: Long,
        triggerPoint: String
    ): DeeplinkResult {
        if (toPage.isNullOrBlank() || !isSupportedLink(toPage)) {
            return DeeplinkResult.IGNORED
        }
        pendingLink = PendingDeeplink(deeplinkType, toPage.trim(), params ?: emptyMap(), deeplinkTs, triggerPoint)
        val callback = eventCallback
        if (callback != null) {
            callback(triggerPoint)
            return DeeplinkResult.STORED
        }
        synchronized(unreported) { unreported.add(triggerPoint) }
        return DeeplinkResult.PENDING
    }

    private fun consumedKeys(): Set<String> {
        val context = contextOrNull() ?: return emptySet()
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getStringSet(KEY_CONSUMED, emptySet()) ?: emptySet()
    }

    private fun contextOrNull(): Context? = if (isAppContextSet()) appContext else null
}
