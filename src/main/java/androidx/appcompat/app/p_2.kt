package androidx.appcompat.app

import android.content.Context

import analytics2.EventTracker

import app.common.util.SharedSettings

import cn.thinkingdata.analytics.TDAnalytics

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.c_2

/**
 * Deferred setup selected by [kind]; EventTracker.init schedules kind 4 on its executor.
 */
class p_2(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                // ThinkingData setup: the same isTestEnv switch as applySuperProperties picks the
                // project.
                val isTestEnv = SharedSettings.of(context).getBoolean("isTestEnv")
                val appId = if (isTestEnv) "YOUR_TEST_APP_ID" else "YOUR_PROD_APP_ID"
                TDAnalytics.init(context.applicationContext, appId, "https://td.example/")
                EventTracker.ready = true
                EventTracker.applySuperProperties(context)
                // Properties that arrived before ready are merged now, latest value per key.
                if (EventTracker.pendingProperties.isNotEmpty()) {
                    val pending = HashMap(EventTracker.pendingProperties)
                    EventTracker.pendingProperties.keys.removeAll(pending.keys)
                    c_2(pending, 2).run()
                }
            }
        }
    }
}
