package adcallbacks

import com.android.chara.ads.api.IAdListener
import com.zenritro.drama.app.module_player.PlayerActivity

/**
 * The player-exit ad's listener (kind 7): the back press that asked for the ad closes the player
 * once the ad is gone, closed or failed.
 */
class BackAdCallback(
    private val activity: PlayerActivity,
    private val kind: Int,
) : IAdListener {
    override fun onAdShow(sceneId: String, adType: String, adId: String) {}

    override fun onAdClose(sceneId: String, adType: String, adId: String) {
        leave()
    }

    override fun onAdClick(sceneId: String, adType: String, adId: String) {}

    override fun onAdError(sceneId: String, adType: String, adId: String, errorMsg: String) {
        leave()
    }

    override fun onAdReward(sceneId: String, adType: String, adId: String, rewardAmount: Int) {}

    private fun leave() {
        activity.adPending = false
        if (!activity.isFinishing) activity.finish()
    }
}
