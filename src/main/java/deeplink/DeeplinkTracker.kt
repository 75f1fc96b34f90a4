package deeplink

import app.attribution.DeepLinkHelper

/**
 * Records the link an activity was opened with (a scheme link or a OneLink redirect).
 */
object DeeplinkTracker {

    fun track(uri: String, fromScheme: String, clickTime: Long) {
        val params = LinkedHashMap<String, Any?>()
        if (fromScheme.isNotEmpty()) {
            params["onelink"] = fromScheme
        }
        DeepLinkHelper.dispatch(DeeplinkRouter.TYPE_DIRECT, uri, params, clickTime, "scheme_dp")
    }
}
