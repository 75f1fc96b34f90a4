package ads

import analytics.AdDisplayManager
import android.app.Activity
import android.os.SystemClock
import app.common.util.SharedSettings
import app.session.UserSessionStore
import com.android.chara.ads.api.IAdListener
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * The hot-start ad: when the app comes back from the background, the "splash_hot" scene ad is
 * shown over the resumed activity. A player on screen is told before the ad shows and after it
 * ends, and describes the episode for the ad's event extra.
 */
object HotStartAdManager {
    /** Set once the app has handed over its session store; nothing is shown before that. */
    @JvmField
    val enabled = AtomicBoolean(false)

    @Volatile
    @JvmStatic
    var sessionManager: UserSessionStore? = null

    @JvmStatic
    fun init(sessionManager: UserSessionStore) {
        this.sessionManager = sessionManager
        enabled.set(true)
    }

    /** Called once resumes have settled after the app returned from the background. */
    @JvmStatic
    fun onReturnedToForeground(activity: Activity) {
        if (!enabled.get() || activity.isFinishing) return
        // VIP users never get the ad; a missing user counts as non-VIP.
        if (sessionManager?.getUserInfo()?.isVip == 1) return
        if (!SharedSettings.of(activity).getBoolean("ads_splash_hot_enabled")) return
        if (AdDisplayManager.activeScene != AdScene.NONE) return
        // No hot-start ad right after another ad closed (its own activity stopping and the
        // player starting again look like a return to the app).
        val closedAt = AdDisplayManager.lastClosedAt
        if (closedAt > 0L && SystemClock.uptimeMillis() - closedAt <= 5000L) return
        val host = activity as? PlayerHotStartHost
        val extra = (activity as? PlayerViewModelHost)?.buildHotStartAdEventExtra() ?: JSONObject()
        host?.onHotStartAdWillShow()
        val shown = AdDisplayManager.tryShow(activity, AdScene.SPLASH_HOT.sceneId, extra, HotStartListener(host))
        if (!shown) host?.onHotStartAdClosed()
    }

    /** Hands the end of the hot-start ad back to the player it paused. */
    private class HotStartListener(private val host: PlayerHotStartHost?) : IAdListener {
        override fun onAdShow(sceneId: String, adType: String, adId: String) {}

        override fun onAdClose(sceneId: String, adType: String, adId: String) {
            host?.onHotStartAdClosed()
        }

        override fun onAdClick(sceneId: String, adType: String, adId: String) {}

        override fun onAdError(sceneId: String, adType: String, adId: String, errorMsg: String) {
            host?.onHotStartAdClosed()
        }

        override fun onAdReward(sceneId: String, adType: String, adId: String, rewardAmount: Int) {}
    }
}
