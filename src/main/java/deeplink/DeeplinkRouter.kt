package deeplink

import app.attribution.DeepLinkHelper
import app.attribution.DeeplinkResult

/**
 * Routes a link found outside AppsFlyer (the clipboard) through DeepLinkHelper, unless it is the
 * link already pending or consumed.
 */
object DeeplinkRouter {

    /** Links that arrive directly rather than through an attribution SDK. */
    const val TYPE_DIRECT = 0

    enum class Result { DISPATCHED, SKIPPED, EMPTY }

    fun dispatch(
        deeplink: String?,
        triggerPoint: String,
        timestampMs: Long,
        link: String?,
        extraData: Map<String, String>
    ): Result {
        if (deeplink.isNullOrBlank()) {
            return Result.EMPTY
        }
        val key = DeepLinkHelper.linkKey(deeplink)
        val pending = DeepLinkHelper.pendingLink
        if (DeepLinkHelper.isConsumed(key) || (pending != null && DeepLinkHelper.linkKey(pending.toPage) == key)) {
            return Result.SKIPPED
        }
        val params = LinkedHashMap<String, Any?>(extraData)
        if (link != null) {
            params["link"] = link
        }
        return when (DeepLinkHelper.dispatch(TYPE_DIRECT, deeplink, params, timestampMs, triggerPoint)) {
            DeeplinkResult.STORED, DeeplinkResult.PENDING -> {
                DeepLinkHelper.markConsumed(key)
                Result.DISPATCHED
            }
            DeeplinkResult.IGNORED -> Result.EMPTY
        }
    }
}
