/*
 * Implements several callback interfaces in one class. The constructor's type number picks what
 * most of them do: apply maps an object through one of several functions, f turns on a feature or
 * an event filter, and the ContentResolver lookup reads one of three settings tables. Deferred
 * deep link handling and ad revenue reporting do not depend on type. The filter branches of f read
 * settings through D_2.k, store the result in shared singleton objects and set each singleton's
 * enabled flag from what was loaded. Guarded steps check CrashShield.isCrashing first and pass any
 * Throwable to CrashShield.handle, so failures do not escape f.
 */
package analytics

import adview.AdViewHolderListener
import android.content.ContentResolver
import android.provider.Settings
import android.util.Log
import app.attribution.DeepLinkHelper
import com.android.chara.ads.api.OnRevenueListener
import com.applovin.impl.a3
import com.applovin.impl.j5_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.m
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u3_2
import com.applovin.impl.w3_2
import com.facebook.L_2
import com.facebook.internal.D_2
import com.facebook.internal.c0_2
import com.facebook.internal.t_2
import com.facebook.internal.x_2
import com.facebook.v_2
import app.log.AfLogger
import core.RuntimeChecks
import app.crash2.CrashShield
import filters.DefaultEventFilter
import filters.EventNameFilter
import filters.ManagedFilter
import filters.ParameterFilter
import filters.RuleSetFilter
import filters.SettingsSetFilter
import insets.InsetListener
import lifecycle.Releasable
import org.json.JSONObject
import startup.DeferredTask
import startup.DeferredTaskHost
import support.ModelLoader
import support.ModelStore

/**
 * The type value is read by apply (3 to 11), by f (17 to 28) and by the settings lookup (12 and
 * 13). Any other value falls to the last branch of each, so an instance built with type 12 maps
 * through AppLovinNativeAdImpl.p in apply and runs the default filter branch in f.
 */
class CallbackAdapter(@JvmField val type: Int) :
    OnRevenueListener, Releasable,
    com.facebook.applinks.a_2, AdViewHolderListener, m.d_2,
    u3_2.b_2, t_2 {

    /**
     * The argument must be a Long; a null or non-Long argument makes the cast throw.
     */
    override fun a(o: Any?): Any? = w3_2.b(o as Long)

    /**
     * Casts the argument to j5_2, which throws for any other type, then returns the result of the
     * function chosen by type. For example, type 8 returns m3_2.h(t), and any value outside 3 to
     * 11 uses AppLovinNativeAdImpl.p.
     */
    override fun apply(o: Any): Any? {
        val t = o as j5_2
        return when (type) {
            3 -> a3.w(t)
            4 -> a3.u(t)
            5 -> a3.t(t)
            6 -> a3.v(t)
            7 -> a3.y(t)
            8 -> m3_2.h(t)
            9 -> com.applovin.impl.sdk.ad.b_2.t(t)
            10 -> com.applovin.impl.sdk.ad.b_2.E(t)
            11 -> com.applovin.impl.sdk.ad.b_2.p(t)
            else -> AppLovinNativeAdImpl.p(t)
        }
    }

    /**
     * A null link or null URI gives a null string, which the blank check rejects along with
     * unsupported links. A link whose key is already consumed is dropped, so the same link is not
     * dispatched twice.
     */
    override fun b(deeplink: com.facebook.applinks.b_2?) {
        val uriString = deeplink?.X_3?.toString()
        AfLogger.w("af_sdk", "Facebook deferred deep link: $uriString")
        if (uriString.isNullOrBlank() || !DeepLinkHelper.isSupportedLink(uriString)) {
            AfLogger.w("af_sdk", "FB deferred link invalid or not sampleapp, skip")
            return
        }
        // Consumption is tracked by this key rather than the raw string, so isConsumed and
        // markConsumed must be given the same key.
        val id = DeepLinkHelper.linkKey(uriString)
        if (DeepLinkHelper.isConsumed(id)) {
            AfLogger.w("af_sdk", "Skip FB deferred link: already consumed")
            return
        }
        // The first two results mark the link as consumed, the third leaves it untouched
        when (DeepLinkHelper.dispatch(28, uriString, null, 0L, "FB_dp").ordinal) {
            0, 1 -> DeepLinkHelper.markConsumed(id)
            // This result does not mark the key, so a later delivery of the same link passes the
            // consumed check and is dispatched again.
            2 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Called once a feature's state is known; each type enables a different feature
    override fun f(z: Boolean) {
        // With z false every branch does nothing. Types 17 to 28 have their own branches, and any
        // other type runs the DefaultEventFilter branch.
        when (type) {
            17 -> {
                if (z && L_2.c()) {
                    // Three InsetListener instances, numbered 10 to 12, are registered with x_2.a,
                    // one for each report kind. This happens only when L_2.c() also returns true.
                    x_2.a(InsetListener(10), com.facebook.internal.v_2.CrashReport)
                    x_2.a(InsetListener(11), com.facebook.internal.v_2.ErrorReport)
                    x_2.a(InsetListener(12), com.facebook.internal.v_2.AnrReport)
                }
            }
            18 -> {
                if (z && !CrashShield.isCrashing(com.facebook.appevents.n_2::class.java)) {
                    try {
                        val callback = com.facebook.appevents.m()
                        // Each call with z true adds another instance; nothing here checks whether
                        // one is already in the list.
                        D_2.e.add(callback)
                        D_2.d()
                    } catch (e: Throwable) {
                        CrashShield.handle(com.facebook.appevents.n_2::class.java, e)
                    }
                }
            }

            // These three branches only ever set their flag on v_2 to true; a false z leaves the
            // flag as it was rather than clearing it.
            19 -> {
                if (z) {
                    v_2.o = true
                }
            }

            20 -> {
                if (z) {
                    v_2.p = true
                }
            }

            21 -> {
                if (z) {
                    v_2.q = true
                }
            }

            22 -> {
                if (z && !CrashShield.isCrashing(DeferredTaskHost::class.java)) {
                    try {
                        try {
                            // The inner catch swallows any Exception from getting the executor or
                            // submitting the task, such as a rejected execution. The outer catch
                            // therefore only reports Throwables that are not Exceptions.
                            v_2.d().execute(DeferredTask(0))
                        } catch (e: Exception) {
                            // A rejected task is ignored
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(DeferredTaskHost::class.java, e)
                    }
                }
            }

            23 -> {
                if (z) {
                    if (!CrashShield.isCrashing(SettingsSetFilter::class.java)) {
                        try {
                            // Loading runs only while the filter is disabled, so once it is
                            // enabled, later calls skip it.
                            if (!SettingsSetFilter.enabled) {
                                val filter = SettingsSetFilter
                                if (!CrashShield.isCrashing(filter)) {
                                    try {
                                        // When no settings are returned, entries keeps its
                                        // previous value.
                                        val settings = D_2.k(v_2.b(), false)
                                        if (settings != null) {
                                            val array = settings.w
                                            val crashing = CrashShield.isCrashing(filter)
                                            var set: HashSet<String>? = null
                                            if (!crashing) {
                                                try {
                                                    var loaded: HashSet<String>?
                                                    try {
                                                        // A null result and a parse failure both become an
                                                        // empty set. Entries is null here only when
                                                        // CrashShield reported the filter as crashing at the
                                                        // earlier check.
                                                        loaded = c0_2.g(array)
                                                        if (loaded == null) {
                                                            loaded = HashSet()
                                                        }
                                                    } catch (e: Exception) {
                                                        loaded = HashSet()
                                                    }
                                                    set = loaded
                                                } catch (e: Throwable) {
                                                    CrashShield.handle(filter, e)
                                                }
                                            }
                                            SettingsSetFilter.entries = set
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handle(filter, e)
                                    }
                                }
                                // The filter is enabled only for a non-empty set: one loaded entry
                                // makes it true. An empty set leaves it false, so the next f(true)
                                // call loads the settings again.
                                SettingsSetFilter.enabled = !SettingsSetFilter.entries!!.isEmpty()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(SettingsSetFilter::class.java, e)
                        }
                    }
                }
            }

            24 -> {
                if (z) {
                    if (!CrashShield.isCrashing(ModelLoader::class.java)) {
                        try {
                            // Without RuntimeChecks.isAvailable() the store is reset instead of
                            // loaded. Otherwise the flag is set before load, so it stays true even
                            // if load throws.
                            if (!RuntimeChecks.isAvailable()) {
                                ModelStore.reset()
                            } else {
                                ModelLoader.enabled.set(true)
                                ModelLoader.load()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(ModelLoader::class.java, e)
                        }
                    }
                }
            }

            25 -> {
                if (z) {
                    if (!CrashShield.isCrashing(ParameterFilter::class.java)) {
                        try {
                            // Loading is skipped once the filter is enabled. The filter turns on
                            // when either rule collection is non-empty, so empty settings leave it
                            // off and the next call retries.
                            if (!ParameterFilter.enabled) {
                                val filter = ParameterFilter
                                if (!CrashShield.isCrashing(filter)) {
                                    try {
                                        val settings = D_2.k(v_2.b(), false)
                                        if (settings != null) {
                                            filter.load(settings.v)
                                        }
                                    } catch (e: Throwable) {
                                        CrashShield.handle(filter, e)
                                    }
                                }
                                ParameterFilter.enabled =
                                    !ParameterFilter.rules.isEmpty() || !ParameterFilter.extraRules.isEmpty()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(ParameterFilter::class.java, e)
                        }
                    }
                }
            }

            26 -> {
                if (z) {
                    if (!CrashShield.isCrashing(ManagedFilter::class.java)) {
                        try {
                            // The flag is set before refresh, so a refresh that throws still
                            // leaves the filter enabled.
                            ManagedFilter.enabled = true
                            ManagedFilter.refresh()
                        } catch (e: Throwable) {
                            CrashShield.handle(ManagedFilter::class.java, e)
                        }
                    }
                }
            }

            27 -> {
                if (z && !CrashShield.isCrashing(RuleSetFilter::class.java)) {
                    try {
                        val filter = RuleSetFilter
                        if (!CrashShield.isCrashing(filter)) {
                            try {
                                val settings = D_2.k(v_2.b(), false)
                                if (settings != null) {
                                    // This branch has no enabled check, so every f(true) call
                                    // reloads the rules; null settings keep the previous rules.
                                    RuleSetFilter.rules = settings.q
                                }
                            } catch (e: Throwable) {
                                CrashShield.handle(filter, e)
                            }
                        }
                        // Any non-null rules value, even an empty one, turns the filter on, and
                        // nothing here turns it off.
                        if (RuleSetFilter.rules != null) {
                            RuleSetFilter.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(RuleSetFilter::class.java, e)
                    }
                }
            }

            28 -> {
                if (z) {
                    if (!CrashShield.isCrashing(EventNameFilter::class.java)) {
                        try {
                            val filter = EventNameFilter
                            if (!CrashShield.isCrashing(filter)) {
                                try {
                                    val settings = D_2.k(v_2.b(), false)
                                    if (settings != null) {
                                        val loaded = c0_2.g(settings.s)
                                        // A null result keeps the previous names instead of
                                        // clearing them.
                                        if (loaded != null) {
                                            EventNameFilter.names = loaded
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handle(filter, e)
                                }
                            }
                            val current = EventNameFilter.names
                            // The filter is enabled only when there is at least one name; an empty
                            // or null set leaves the flag unchanged rather than setting it false.
                            if (current != null && !current.isEmpty()) {
                                EventNameFilter.enabled = true
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(EventNameFilter::class.java, e)
                        }
                    }
                }
            }

            else -> {
                if (z) {
                    if (!CrashShield.isCrashing(DefaultEventFilter::class.java)) {
                        try {
                            DefaultEventFilter.refresh()
                            // Entries is checked after the refresh, so the flag reflects the
                            // refreshed contents.
                            if (!DefaultEventFilter.entries.isEmpty()) {
                                DefaultEventFilter.enabled = true
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(DefaultEventFilter::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun release() {
    }

    override fun a(
        contentResolver: ContentResolver,
        name: String
    ): String? {
        // Type 12 reads the System table, 13 the Secure table, and any other type the Global
        // table. Each returns null when the name has no value.
        when (type){
            12 -> return Settings.System.getString(contentResolver, name)
            13 -> return Settings.Secure.getString(contentResolver, name)
            else -> return Settings.Global.getString(contentResolver, name)
        }
    }

    override fun onRevenue(json: JSONObject) {
        // optDouble yields NaN when revenue is missing or not a number. Currency defaults to USD,
        // and the ad unit and vid default to empty strings, so the callback never receives null.
        val revenue = json.optDouble("revenue")
        val currency = json.optString("currency", "USD")
        val adUnitId = json.optString("ad_unit", "")
        val eventExtra = json.optJSONObject("event_extra")
        val vid = eventExtra?.optString("vid", "") ?: ""
        // The callback runs only if one is set on AdDisplayManager. The logging below happens
        // either way, but only when AfLogger.isDebug is true.
        AdDisplayManager.revenueCallback?.invoke(revenue, currency, adUnitId, vid)
        val msg = "ads setRevenueListener : $json"
        if (AfLogger.isDebug) {
            // Logcat truncates long lines, so long messages are printed in 4000-char chunks
            if (msg.length <= 4000) {
                Log.println(3, "ReportRepository", msg)
            } else {
                // For example, a 9000-character message prints as chunks 0 to 4000, 4000 to 8000
                // and 8000 to 9000, with the last end clamped to the message length.
                var i = 0
                while (i < msg.length) {
                    var end = i + 4000
                    if (end > msg.length) {
                        end = msg.length
                    }
                    val chunk = msg.substring(i, end)
                    Log.println(3, "ReportRepository", chunk)
                    i = end
                }
            }
        }
    }
}
