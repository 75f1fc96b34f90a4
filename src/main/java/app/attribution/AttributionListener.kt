/*
 * Receives attribution SDK callbacks, saves conversion and app-open data, and hands the data to
 * EventTracker as super properties. On request success it fetches the SDK user ID, queues a
 * SyncTask when tracking is ready, and passes the ID to the callback. On conversion success it
 * finds a deferred deeplink, preferring the af_dp key and otherwise the first other value that
 * yields a valid link. It then skips the link if it is empty or was already consumed, and reports
 * it through trackDeferredDeeplink. The link is marked consumed only when that call returns STORED
 * or PENDING.
 */
package app.attribution

import logging.AfLogger

import android.os.SystemClock
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

import analytics2.EventTracker

import app.sync.SyncTask

class AttributionListener :
    AppsFlyerConversionListener,
    AppsFlyerRequestListener {

    companion object {
        const val TAG = "af_sdk"
        private const val KEY_AF_DP = "af_dp"
    }

    // ═══════════════════════════════════════════════════════════════════════
    // SUCCESS / ERROR
    // ═══════════════════════════════════════════════════════════════════════

    override fun onSuccess() {
        val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(
            appContext
        )

        if (EventTracker.isTrackingReady()) {
            // Only scheduled when tracking is ready, and never queued for later; the callback
            // below still runs in either case.
            EventTracker.executor.execute(SyncTask(uid, 3))
        }

        callback?.invoke(uid ?: "")
    }

    /**
     * Errors are dropped: no log and no callback, so the callback fires only on success.
     */
    override fun onError(code: Int, message: String) {}

    // ═══════════════════════════════════════════════════════════════════════
    // ATTRIBUTION FAILURE
    // ═══════════════════════════════════════════════════════════════════════

    override fun onAttributionFailure(message: String?) {
        logDebug("error onAttributionFailure : $message")
    }

    // ═══════════════════════════════════════════════════════════════════════
    // CONVERSION DATA SUCCESS
    // ═══════════════════════════════════════════════════════════════════════

    override fun onConversionDataSuccess(
        conversionDataMap: MutableMap<String, Any>
    ) {

        // Saved before any deeplink check, so the data is kept even when no deeplink is found and
        // the method returns early.
        saveConversionData(conversionDataMap)

        // Debug
        for (key in conversionDataMap.keys) {
            logDebug(
                "Conversion attribute: $key = ${conversionDataMap[key]}"
            )
        }

        // SuperProperties
        EventTracker.setSuperProperties(conversionDataMap)

        // ---- Deeplink resolution ----
        val deeplinkEntry =
            conversionDataMap.entries.firstOrNull {
                (it.key as? String)
                    ?.equals(KEY_AF_DP, ignoreCase = true) == true
            }

        // The af_dp value is used only if it yields a valid deeplink. If it is missing or invalid,
        // the other entries are scanned in map order and the first valid result wins.
        val deeplink: String? =
            deeplinkEntry
                ?.value
                ?.extractDeeplink()
                ?.takeIf { it.isValidDeeplink() }
                ?.also {
                    logDebug("Using af_dp as deeplink: $it")
                }
                ?: run {
                    logDebug("af_dp not found or invalid, searching all keys")
                    conversionDataMap
                        .entries
                        .firstNotNullOfOrNull { entry ->
                            if (entry.key.equals(KEY_AF_DP, ignoreCase = true)) {
                                // af_dp was already tried above, so it is skipped here to avoid
                                // re-checking the same value.
                                null
                            } else {
                                entry.value
                                    .extractDeeplink()
                                    ?.takeIf { it.isValidDeeplink() }
                                    ?.also {
                                        logDebug(
                                            "Found exampleapp deeplink in key: ${entry.key}, value: $it"
                                        )
                                    }
                            }
                        }
                }

        if (deeplink == null) {
            logDebug("No exampleapp deeplink found in conversion data")
            return
        }

        val normalized = deeplink.normalizeDeeplink()

        // A deeplink that normalizes to an empty string is dropped without being tracked or
        // marked.
        if (normalized.isEmpty()) return

        // 已消费过相同的 af_dp 时，跳过 GCD 上报
        if (normalized.isAlreadyConsumed()) {
            logDebug("Skip GCD af_dp: already consumed same deferred dp")
            return
        }

        // Taken from the monotonic since-boot clock, so wall-clock changes do not affect the
        // timestamp.
        val ts = SystemClock.elapsedRealtime()


        val params: Map<String, Any?> = if (conversionDataMap.isEmpty()) {
            emptyMap()
        } else {
            // Entries whose keys are not Strings are dropped before sanitizeMap; an empty map
            // skips this and gives emptyMap directly.
            conversionDataMap
                .mapNotNull {
                    (it.key as? String)?.let { key ->
                        key to it.value
                    }
                }
                .toMap()
                .sanitizeMap()
        }

        val dpResult = trackDeferredDeeplink(
            deeplinkType = 8,
            toPage = deeplink,
            params = params,
            deeplinkTs = ts,
            triggerPoint = "GCD_af_dp"
        )
        when (dpResult) {
            DeeplinkResult.STORED,
            DeeplinkResult.PENDING ->
                markConsumed(normalized)

            DeeplinkResult.IGNORED -> {
                // 不标记 consumed
            }
        }

    }

    // ═══════════════════════════════════════════════════════════════════════
    // CONVERSION FAILURE
    // ═══════════════════════════════════════════════════════════════════════

    override fun onConversionDataFail(message: String?) {
        logDebug(
            "error getting conversion data: $message"
        )
    }

    // ═══════════════════════════════════════════════════════════════════════
    // APP OPEN ATTRIBUTION
    // ═══════════════════════════════════════════════════════════════════════

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        if (!attributionData.isNullOrEmpty()) {
            // mapValues copies the entries into a new read-only Map with the same keys and values,
            // matching the type the save and tracker calls receive.
            val data = attributionData.mapValues { it.value }
            saveConversionData(data)
            EventTracker.setSuperProperties(data)
        }
    }

    // Debug log, printed in chunks of 4000 characters when logging is enabled
    private fun logDebug(msg: String) {
        if (!AfLogger.enabled) return
        if (msg.length <= 4000) {
            Log.println(Log.DEBUG, TAG, msg)
        } else {
            // Example: a 9000-character message is printed as three entries covering 0–4000,
            // 4000–8000 and 8000–9000.
            var start = 0
            while (start < msg.length) {
                val end = minOf(start + 4000, msg.length)
                Log.println(Log.DEBUG, TAG, msg.substring(start, end))
                start = end
            }
        }
    }

}
