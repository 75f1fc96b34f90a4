package adcallbacks

import com.android.chara.ads.api.IAdListener
import com.zenritro.drama.app.module_player.PlayerActivity

/**
 * The episode-switch ad's listener (kind 9): once the ad is gone, closed or failed, the player
 * stops holding playback and restarts it if it was running when the ad was asked for; a close
 * also counts towards the recharge offer.
 */
class SwitchAdCallback(
    private val activity: PlayerActivity,
    private val kind: Int,
) : IAdListener {
    override fun onAdShow(sceneId: String, adType: String, adId: String) {}

    override fun onAdClose(sceneId: String, adType: String, adId: String) {
        activity.onEpisodeSwitchAdClosedForRecharge()
        release()
    }

    override fun onAdClick(sceneId: String, adType: String, adId: String) {}

    override fun onAdError(sceneId: String, adType: String, adId: String, errorMsg: String) {
        release()
    }

    override fun onAdReward(sceneId: String, adType: String, adId: String, rewardAmount: Int) {}

    private fun release() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.adPending = false
        if (activity.resumeAfterSwitchAd && activity.isStarted && !activity.isCurrentLocked()) {
            activity.startPlayback()
        }
    }
}
