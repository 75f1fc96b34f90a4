package callbacks

import analytics.AdDisplayManager
import com.android.chara.ads.api.IAdListener

/**
 * Wraps the caller's listener for one scene-ad show (kind 18): keeps AdDisplayManager's show state
 * in step with the ad (showing on show, idle again on close or error) and then hands each event on.
 */
internal class TrackCallback(
    private val listener: IAdListener,
    private val kind: Int,
) : IAdListener {
    override fun onAdShow(sceneId: String, adType: String, adId: String) {
        AdDisplayManager.onShown(sceneId)
        listener.onAdShow(sceneId, adType, adId)
    }

    override fun onAdClose(sceneId: String, adType: String, adId: String) {
        AdDisplayManager.onFinished(sceneId, "close")
        listener.onAdClose(sceneId, adType, adId)
    }

    override fun onAdClick(sceneId: String, adType: String, adId: String) {
        listener.onAdClick(sceneId, adType, adId)
    }

    override fun onAdError(sceneId: String, adType: String, adId: String, errorMsg: String) {
        AdDisplayManager.onFinished(sceneId, "error")
        listener.onAdError(sceneId, adType, adId, errorMsg)
    }

    override fun onAdReward(sceneId: String, adType: String, adId: String, rewardAmount: Int) {
        listener.onAdReward(sceneId, adType, adId, rewardAmount)
    }
}
