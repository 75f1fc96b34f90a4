package analytics

import ads.AdScene
import android.app.Activity
import android.os.SystemClock
import app.function.QuadFunction
import callbacks.TrackCallback
import com.android.chara.ads.api.IAdListener
import com.android.chara.ads.api.YDSdk
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Shows scene ads (cold/hot splash, player interstitials) through YDSdk, one at a time, and keeps
 * the show state the player reads: whether an ad is up, which scene, and when the last one closed.
 * It also holds the app's ad-revenue callback, which the revenue listener hands each paid event to.
 */
object AdDisplayManager {
    /** Called with (revenue, currency, ad unit, vid) for every revenue event. */
    @Volatile
    @JvmStatic
    var revenueCallback: QuadFunction<Double, String, String, String, Unit>? = null

    /** Called with (scene id, "close" or "error") when a scene ad ends. */
    @Volatile
    @JvmStatic
    var pendingCallback: Function2<String, String, Any?>? = null

    private val lock = Any()

    @Volatile
    internal var state: SessionManager = Session2

    /** True from the start of a show until its ad closes or fails. */
    @JvmField
    val isAdShowing = AtomicBoolean(false)

    @Volatile
    @JvmStatic
    var activeScene: AdScene = AdScene.NONE

    /** SystemClock.uptimeMillis() of the last close; 0 until an ad has closed. */
    @Volatile
    @JvmStatic
    var lastClosedAt: Long = 0L

    @JvmStatic
    fun tryShow(activity: Activity, sceneId: String, params: JSONObject, listener: IAdListener): Boolean {
        // Check and state change share one lock, so only one caller can leave Session2 and start
        // a show.
        synchronized(lock) {
            if (state != Session2) return false
            if (!YDSdk.isAdReady(sceneId, params)) return false
            state = StartingEvent(sceneId)
            activeScene = AdScene.of(sceneId)
            isAdShowing.set(true)
        }
        val callback = TrackCallback(listener, 18)
        try {
            YDSdk.showAd(activity, sceneId, callback)
        } catch (t: Throwable) {
            // Put Session2 back if showAd throws, so later calls are not refused, then rethrow.
            synchronized(lock) { reset() }
            throw t
        }
        return true
    }

    /** An interstitial for a player scene; false when none could be started. */
    @JvmStatic
    fun showInterstitial(activity: Activity, sceneId: String, params: JSONObject, listener: IAdListener): Boolean =
        tryShow(activity, sceneId, params, listener)

    internal fun onShown(sceneId: String) {
        synchronized(lock) {
            val current = state
            state = ShowingEvent(if (current is StartingEvent) current.sceneId else sceneId)
        }
    }

    internal fun onFinished(sceneId: String, result: String) {
        val scene: String
        synchronized(lock) {
            scene = when (val current = state) {
                is StartingEvent -> current.sceneId
                is ShowingEvent -> current.sceneId
                else -> sceneId
            }
            if (result == "close") lastClosedAt = SystemClock.uptimeMillis()
            reset()
        }
        pendingCallback?.invoke(scene, result)
    }

    private fun reset() {
        state = Session2
        activeScene = AdScene.NONE
        isAdShowing.set(false)
    }
}
