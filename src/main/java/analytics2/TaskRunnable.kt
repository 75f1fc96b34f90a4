/*
 * Runs one kind of deferred work, selected by an integer kind, using four untyped slots for its
 * arguments. Kind 0 is the analytics path: it merges page, source and caller properties into one
 * map, filters the result against EventSchema, fills in missing required fields, normalizes vid
 * and eid, and sends the event to ThinkingData. Every other kind casts the slots and forwards them
 * to a static method of another class, each with its own argument order. EventTracker creates kind
 * 0 and submits it to its single worker thread, so the merging happens off the caller's thread.
 */
package analytics2

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.webkit.WebView

import cn.thinkingdata.analytics.TDAnalytics

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.smartdigimkt.l6.c_2

import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.rendering.internal.adform.html.a_2
import io.bidmachine.rendering.internal.k_2
import io.bidmachine.util.Executable

import org.json.JSONObject

/**
 * For kind 0 the slots are: target is the page, d1 the source, d2 the caller's properties, and d3
 * the event name.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val d1: Any?,
    val d2: Any?,
    val d3: Any?
) : Runnable {
    /**
     * Takes d3 as the second argument; a call whose second argument is typed String? resolves here
     * instead of to the primary constructor, which changes which slot receives each value.
     */
    constructor(kind: Int, d3: String?, target: Any?, d1: Any?, d2: Any?) : this(kind, target, d1, d2, d3)

    override fun run() {
        when (kind) {
            0 -> {
                val pageInfo = target as TrackPage?
                val sourceInfo = d1 as TrackSource?
                val properties = d2 as Map<*, *>
                val eventName = d3 as String
                val map = LinkedHashMap<String, Any?>()
                // Page fields go in first, source fields next and caller properties last, so a
                // caller property with the same key overwrites them.
                if (pageInfo != null) {
                    map["page_id"] = pageInfo.pageId
                    map["page_name"] = pageInfo.pageName
                    EventTracker.putIfNotBlank(
                        map,
                        "page_display_name",
                        TabTitles.resolveTabTitle(EventTracker.appContext, pageInfo.pageId, pageInfo.pageName, pageInfo.pageDisplayName)
                    )
                }
                if (sourceInfo != null) {
                    EventTracker.putIfNotBlank(map, "src_page_id", sourceInfo.srcPageId)
                    EventTracker.putIfNotBlank(map, "src_page_name", sourceInfo.srcPageName)
                    EventTracker.putIfNotBlank(
                        map,
                        "src_page_display_name",
                        TabTitles.resolveTabTitle(EventTracker.appContext, sourceInfo.srcPageId, sourceInfo.srcPageName, sourceInfo.srcPageDisplayName)
                    )
                    val tabId = sourceInfo.srcTabId
                    if (tabId != null) {
                        val tabValue = tabId.toInt()
                        // A tab id of 0 becomes an empty string; other ids become decimal text.
                        // The index fields below are always written, even when they are 0.
                        map["src_tab_id"] = if (tabValue == 0) "" else tabValue.toString()
                    }
                    EventTracker.putIfNotBlank(map, "src_tab_name", sourceInfo.srcTabName)
                    EventTracker.putIfNotBlank(map, "src_tab_display_name", sourceInfo.srcTabDisplayName)
                    EventTracker.putIfNotBlank(map, "configure_id", sourceInfo.configureId)
                    EventTracker.putIfNotBlank(map, "src_module_id", sourceInfo.srcModuleId)
                    EventTracker.putIfNotBlank(map, "src_module_name", sourceInfo.srcModuleName)
                    EventTracker.putIfNotBlank(map, "src_module_display_name", sourceInfo.srcModuleDisplayName)
                    EventTracker.putIfNotBlank(map, "src_module_category", sourceInfo.srcModuleCategory)
                    val outerIndex = sourceInfo.srcOuterIndex
                    if (outerIndex != null) {
                        map["src_outer_index"] = outerIndex.toInt().toString()
                    }
                    val innerIndex = sourceInfo.srcInnerIndex
                    if (innerIndex != null) {
                        map["src_inner_index"] = innerIndex.toInt().toString()
                    }
                    EventTracker.putIfNotBlank(map, "src_location", sourceInfo.srcLocation)
                    EventTracker.putIfNotBlank(map, "play_source_method", sourceInfo.playSourceMethod)
                }
                // Null property values are skipped, so they cannot erase a page or source value
                // put in earlier.
                for ((key, value) in properties) {
                    if (value != null) {
                        map[key as String] = value
                    }
                }
                // Schema fields act as an allow-list when the event has any.
                val schemaFields = EventSchema.eventParams[eventName] ?: emptySet()
                val payload = JSONObject()
                val droppedFields = ArrayList<String>()
                for ((key, value) in map) {
                    if (value != null) {
                        if (schemaFields.isNotEmpty() && !schemaFields.contains(key)) {
                            droppedFields.add(key)
                            continue
                        }
                        payload.put(key, value)
                    }
                }
                if (droppedFields.isNotEmpty() && EventTracker.debugLogging) {
                    EventTracker.logTrackEvent(
                        3,
                        "drop extra fields, event=" + eventName + ", fields=" + droppedFields.joinToString(",")
                    )
                }
                if (EventTracker.debugLogging) {
                    // This runs before the defaults are filled in, so the warning (priority 5,
                    // Log.WARN) lists what the caller actually left out.
                    val expected = EventSchema.eventParams[eventName] ?: emptySet()
                    if (expected.isNotEmpty()) {
                        val missing = expected.filter { !payload.has(it) }
                        if (missing.isNotEmpty()) {
                            EventTracker.logTrackEvent(
                                5,
                                "missing required fields, event=" + eventName + ", missing=" +
                                    missing.joinToString(",") + ", payload=" + payload
                            )
                        }
                    }
                }
                // Required fields the payload lacks get a typed empty value.
                if (EventSchema.eventParams.containsKey(eventName)) {
                    val expected = EventSchema.eventParams[eventName] ?: emptySet()
                    if (expected.isNotEmpty()) {
                        for (field in expected) {
                            if (!payload.has(field)) {
                                payload.put(
                                    field,
                                    if (EventSchema.booleanParams.contains(field)) false
                                    else if (EventSchema.numericParams.contains(field)) 0
                                    else ""
                                )
                            }
                        }
                    }
                }
                // Ids are sent as strings; zero, blank and non-positive values become empty.
                for (field in listOf("vid", "eid")) {
                    // Runs after the defaults, so a numeric default of 0 for vid ends up as "".
                    // Examples: 12.7 gives "12", -3 gives "", " 42 " gives "42", and the string
                    // "0" or JSONObject.NULL gives "". For strings, only blank text or exactly "0"
                    // is cleared.
                    if (payload.has(field)) {
                        val raw = payload.opt(field)
                        val normalized: String
                        if (raw != null && raw != JSONObject.NULL) {
                            if (raw is Number) {
                                normalized = if (raw.toLong() > 0L) raw.toLong().toString() else ""
                            } else if (raw is String) {
                                val trimmed = raw.trim()
                                normalized = if (trimmed.isNotEmpty() && trimmed != "0") trimmed else ""
                            } else {
                                val trimmed = raw.toString().trim()
                                normalized = if (trimmed.isNotEmpty() && trimmed != "0") trimmed else ""
                            }
                        } else {
                            normalized = ""
                        }
                        payload.put(field, normalized)
                    }
                }
                if (EventTracker.debugLogging) {
                    EventTracker.logTrackEvent(3, "track event=" + eventName + " payload=" + payload)
                }
                TDAnalytics.track(eventName, payload)
            }
            // Any kind other than 0 only forwards its slots. Kinds 4, 7 and 8 and the else branch
            // pass d3 before d2, and kind 8 passes d1 uncast.
            1 -> DefaultScheduler.b(target as DefaultScheduler?, d1 as TransportContext?, d2 as TransportScheduleCallback?, d3 as EventInternal?)
            2 -> DefaultAudioSink.a(target as AudioTrack?, d1 as AudioSink.Listener?, d2 as Handler?, d3 as AudioSink.AudioTrackConfig?)
            3 -> k_2.b(target as k_2?, d1 as Context?, d2 as Uri?, d3 as Executable<*>?)
            4 -> InMobiSdk.a(target as Context?, d1 as SdkInitializationListener?, d3 as String?, d2 as JSONObject?)
            5 -> IronSourceNativeAdAdapter.a(target as IronSourceNativeAdAdapter?, d1 as JSONObject?, d2 as NativeAdSmashListener?, d3 as String?)
            6 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd?, d1 as AdapterNativeAdData?, d2 as AdapterNativeAdViewBinder?, d3 as AdInfo?)
            7 -> c_2.a(target as c_2?, d1 as WebView?, d3 as String?, d2 as String?)
            8 -> c_2.d(target as c_2?, d1, d3 as String?, d2 as String?)
            else -> a_2.G(target as a_2?, d1 as MraidPlacementType?, d3 as String?, d2 as String?)
        }
    }
}
