/*
 * Collects analytics calls from the app and runs the work on one background thread that builds and
 * sends ThinkingData payloads. Every call passes two gates: trackingEnabled and ready must both be
 * true, or the event is dropped rather than queued. Super properties that arrive before ready are
 * kept in pendingProperties instead. track applies optional per-key dedup and throttle windows,
 * timed with SystemClock.elapsedRealtime, before it posts a TaskRunnable. init should run first,
 * so that appContext is set and its setup task sits ahead of later tasks on the same single-thread
 * executor.
 */
package analytics2

import android.content.Context
import android.os.SystemClock
import android.util.Log

import androidx.appcompat.app.p_2
import androidx.core.app.l0_2
import androidx.core.app.q0_2

import app.common.util.SharedSettings
import app.language.LocaleHelper
import logging.AfLogger

import cn.thinkingdata.analytics.TDAnalytics

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.s_2
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.c_2

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import org.json.JSONObject

object EventTracker {
    /**
     * Set by init to the application context, so no Activity is held; the worker reads it when
     * resolving tab titles, and it stays null until init runs.
     */
    @Volatile
    var appContext: Context? = null

    /**
     * A single thread, so queued tasks run one at a time in the order they were submitted.
     */
    @JvmField
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Maps a dedup key to the elapsedRealtime of the last event accepted under that key.
     */
    val dedupTimes = ConcurrentHashMap<String, Long>()
    val throttleTimes = ConcurrentHashMap<String, Long>()
    @Volatile
    var debugLogging: Boolean = false
    @Volatile
    var ready: Boolean = false
    @Volatile
    var trackingEnabled: Boolean = true

    @Volatile
    var currentPageId: String = ""
    @Volatile
    var currentPageName: String = ""
    /**
     * Holds super properties that arrive before ready; a later value for the same key replaces an
     * earlier one.
     */
    val pendingProperties = ConcurrentHashMap<String, Any?>()

    fun init(context: Context) {
        appContext = context.applicationContext
        // The setup runs on the worker thread: it starts ThinkingData and marks tracking ready.
        if (trackingEnabled) {
            executor.execute(p_2(context, 4))
        }
    }

    /**
     * Entries with a null key (possible from Java callers) are dropped first, so an all-null map
     * returns at the emptiness check.
     */
    fun setSuperProperties(raw: Map<String, Any?>) {
        val normalized = raw
            .mapNotNull { entry -> entry.key?.let { it to entry.value } }
            .toMap()
        if (normalized.isEmpty()) {
            return
        }
        if (!trackingEnabled) {
            return
        }
        // Before the worker has marked tracking ready, properties are stored in pendingProperties
        // instead of being sent.
        if (!ready) {
            pendingProperties.putAll(normalized)
            return
        }
        executor.execute(c_2(normalized, 2))
    }

    @JvmStatic
    fun track(
        eventName: String,
        pageInfo: TrackPage? = null,
        sourceInfo: TrackSource? = null,
        properties: Map<String, Any?>,
        options: TrackOptions = TrackOptions()
    ) {
        if (!isTrackingReady()) {
            return
        }
        val now = SystemClock.elapsedRealtime()
        // Example with dedupWindowMs 1000: an event at 5000 is stored, a repeat at 5600 (600 <
        // 1000) is dropped, and one at 6200 passes and stores 6200; a dropped event leaves the
        // stored time unchanged.
        if (options.dedupWindowMs > 0) {
            val dedupKey = options.dedupKey ?: eventName
            val last = dedupTimes[dedupKey]
            if (last != null && now - last < options.dedupWindowMs) {
                logDroppedEvent(eventName, options)
                return
            }
            // The dedup time is stored before the throttle check, so an event later dropped by
            // throttling still starts a new dedup window.
            dedupTimes[dedupKey] = now
        }
        if (options.throttleWindowMs > 0) {
            val throttleKey = options.throttleKey ?: eventName
            val last = throttleTimes[throttleKey]
            if (last != null && now - last < options.throttleWindowMs) {
                logDroppedEvent(eventName, options)
                return
            }
            throttleTimes[throttleKey] = now
        }
        // The properties map is passed on as is and read later on the worker thread.
        executor.execute(TaskRunnable(0, pageInfo, sourceInfo, properties, eventName))
    }

    /**
     * Logs at priority 3 (Log.DEBUG), and only when debugLogging is on.
     */
    private fun logDroppedEvent(eventName: String, options: TrackOptions) {
        if (!debugLogging) {
            return
        }
        logTrackEvent(
            3,
            "drop event=" + eventName + " dedupWindowMs=" + options.dedupWindowMs +
                ", dedupKey=" + options.dedupKey + ", throttleWindowMs=" + options.throttleWindowMs +
                ", throttleKey=" + options.throttleKey
        )
    }

    /**
     * Dropped without queuing unless tracking is ready.
     */
    fun trackPageView(page: TrackPage?) {
        if (!isTrackingReady()) {
            return
        }
        executor.execute(s_2(page))
    }

    fun isTrackingReady(): Boolean {
        return trackingEnabled && ready
    }

    /**
     * The app name uses GET_META_DATA (128) and falls back to the package name if any Throwable is
     * thrown. The isTestEnv setting chooses between the two app ids.
     */
    fun applySuperProperties(context: Context) {
        val easySpTrackInit = SharedSettings.of(context)
        val appIdProd = "YOUR_PROD_APP_ID"
        val appIdTest = "YOUR_TEST_APP_ID"
        val isTestEnv = easySpTrackInit.getBoolean("isTestEnv")
        val appId = if (isTestEnv) appIdTest else appIdProd
        val pm = context.packageManager
        val appName = try {
            val appInfo = pm.getApplicationInfo(context.packageName, 128)
            pm.getApplicationLabel(appInfo).toString()
        } catch (e: Throwable) {
            context.packageName
        }
        val pushEnabled = l0_2.a(q0_2(context).b)
        val superProps = JSONObject()
        superProps.put("p_app_id", appId)
        superProps.put("p_app_name", appName)
        superProps.put("p_language", LocaleHelper.getSavedLanguage(context))
        // These attribution fields all start as empty strings, and the install time starts at 0.
        superProps.put("p_ad_channel", "")
        superProps.put("p_ad_group_id", "")
        superProps.put("p_ad_id", "")
        superProps.put("p_ad_group_name", "")
        superProps.put("p_ad_name", "")
        superProps.put("p_af_install_time", 0)
        superProps.put("p_campaign_id", "")
        superProps.put("p_campaign_name", "")
        superProps.put("p_campaign_type", "")
        superProps.put("p_sdk_version", "")
        superProps.put("p_gaid", "")
        superProps.put("p_idfa", "")
        superProps.put("p_is_retargeting", "")
        superProps.put("p_media_source", "")
        // Clears the tracked current page at the same time as the page-name super properties are
        // blanked.
        currentPageId = ""
        currentPageName = ""
        superProps.put("p_page_name", "")
        superProps.put("p_src_page_name", "")
        // pushEnabled chooses between two fixed labels.
        superProps.put("p_permission_state_push", if (pushEnabled) "开启" else "关闭")
        TDAnalytics.setSuperProperties(superProps)
        logSuperProperties("apply application super properties")
    }

    @JvmStatic
    fun logSuperProperties(context: String) {
        if (!debugLogging) {
            return
        }
        logTrackEvent(3, "super properties: " + context)
    }

    /**
     * Null, empty or whitespace-only values are skipped, so the map never gets a blank entry.
     */
    fun putIfNotBlank(map: LinkedHashMap<String, Any?>, key: String, value: String?) {
        if (!value.isNullOrBlank()) {
            map[key] = value
        }
    }

    // Long messages are written in chunks of at most 4000 characters.
    fun logTrackEvent(priority: Int, msg: String) {
        // Gated on AfLogger.enabled; callers in this object also check debugLogging first.
        if (!AfLogger.enabled) {
            return
        }
        // Example: a 9000-character message is written as 0–4000, 4000–8000 and 8000–9000, which
        // is three lines under the same tag.
        if (msg.length <= 4000) {
            Log.println(priority, "TrackEvent", msg)
        } else {
            var start = 0
            while (start < msg.length) {
                val end = minOf(start + 4000, msg.length)
                Log.println(priority, "TrackEvent", msg.substring(start, end))
                start = end
            }
        }
    }
}
