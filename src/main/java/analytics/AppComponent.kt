/*
 * Guards ad display with a shared state. tryShow moves state from Session2 to StartingEvent under
 * a lock, then calls YDSdk.showAd outside the lock.
 */
package analytics

import app.function.QuadFunction
import android.app.Activity
import com.android.chara.ads.api.IAdListener
import com.android.chara.ads.api.YDSdk
import callbacks.TrackCallback
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

internal sealed class AppComponent {
    companion object {
        @Volatile
        var session: QuadFunction<Double, String, String, String, Unit>? = null

        val lock = Any()
        val showing = AtomicBoolean(false)

        @Volatile var state: SessionManager = Session2

        @Volatile var pendingCallback: Function2<*, *, *>? = null

        @Volatile var lastShownTime: Long = 0

        @JvmStatic
        fun tryShow(context: Activity, sceneId: String, eventExtra: JSONObject, listener: IAdListener): Boolean {
            // Checking and changing state under one lock lets only one caller pass while state is
            // Session2. Other callers, or a call for an ad that is not ready, return false.
            synchronized(lock) {
                if (state != Session2) return false
                if (!YDSdk.isAdReady(sceneId, eventExtra)) return false
                state = StartingEvent(sceneId)
            }
            val callback = TrackCallback(listener, 18)
            try {
                YDSdk.showAd(context, sceneId, callback)
            } catch (t: Throwable) {
                // If showAd throws, state goes back to Session2 so later calls can pass, and the
                // error is rethrown.
                synchronized(lock) { state = Session2 }
                throw t
            }
            return true
        }
    }
}
