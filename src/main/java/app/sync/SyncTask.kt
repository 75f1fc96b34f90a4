/*
 * Pushes a pair of values to one destination chosen by kind. Kind 0 passes them to c_2 and kind 1
 * to PredictionFeatures. Kind 2 writes them as a string entry through v_2. Kind 3 and every other
 * kind set ThinkingData super properties, then log through EventTracker.
 */
package app.sync

import analytics2.EventTracker
import app.crash2.CrashShield
import app.ui.layout.PredictionFeatures
import cn.thinkingdata.analytics.TDAnalytics
import com.facebook.appevents.v_2
import com.mbridge.msdk.config.component.common.util.c_2
import org.json.JSONObject

class SyncTask(
    val firstValue: String?,
    val secondValue: String?,
    val kind: Int,
) : Runnable {
    // Kind 3 pairs the value with a fixed SDK version; any other kind stores it under the internal user data key.
    constructor(value: String?, kind: Int) : this(
        if (kind == 3) value else "com.facebook.appevents.UserDataStore.internalUserData",
        if (kind == 3) "6.17.5" else value,
        kind,
    )

    override fun run() {
        when (kind) {
            0 -> c_2.c(firstValue, secondValue)

            // Both values must be non-null, or !! throws; the feature array passed is empty.
            1 -> PredictionFeatures.applyPrediction(firstValue!!, secondValue!!, floatArrayOf())

            // The write is skipped while CrashShield.isCrashing is true for v_2, and any Throwable
            // goes to CrashShield.handleThrowable instead of leaving run.
            2 -> if (!CrashShield.isCrashing(v_2::class.java)) {
                try {
                    if (!v_2.c.get()) {
                        v_2.a.b()
                    }
                    v_2.b.edit().putString(firstValue, secondValue).apply()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(v_2::class.java, e)
                }
            }

            3 -> {
                val properties = JSONObject()
                // Null or blank values are dropped: firstValue "abc" with secondValue null yields
                // {"p_af_id":"abc"}.
                if (!firstValue.isNullOrBlank()) properties.put("p_af_id", firstValue)
                if (!secondValue.isNullOrBlank()) properties.put("p_sdk_version", secondValue)
                // When both values were blank, nothing is set or logged.
                if (properties.length() > 0) {
                    TDAnalytics.setSuperProperties(properties)
                    EventTracker.logSuperProperties("sync AppsFlyer SDK meta")
                }
            }

            else -> {
                // Same filtering as kind 3, with device-id keys, for every kind outside 0 to 3.
                val properties = JSONObject()
                if (!firstValue.isNullOrBlank()) properties.put("p_gaid", firstValue)
                if (!secondValue.isNullOrBlank()) properties.put("p_idfa", secondValue)
                if (properties.length() > 0) {
                    TDAnalytics.setSuperProperties(properties)
                    EventTracker.logSuperProperties("sync ad device ids")
                }
            }
        }
    }
}
