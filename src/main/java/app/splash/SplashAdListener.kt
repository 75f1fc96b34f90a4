/*
 * Handles ad callbacks for the splash cold-start ad. Showing the ad hides the loading view and
 * sets the shared shown flag. A close or an error hands off to SplashStateCollector.navigateToHome
 * on the activity's lifecycle scope. Both flags are shared with the collector's retry loop, which
 * stops once either one is set.
 */
package app.splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.chara.ads.api.IAdListener
import com.zenritro.drama.app.module_splash.SplashActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SplashAdListener(
    private val shownFlag: Ref.BooleanRef,
    private val view: View?,
    private val activity: SplashActivity,
    private val navigatedFlag: Ref.BooleanRef,
) : IAdListener {
    override fun onAdShow(sceneId: String, adType: String, adId: String) {
        shownFlag.element = true
        view?.visibility = View.GONE
    }

    /**
     * Passes true so HomeActivity learns the ad was closed; the error path below passes false.
     */
    override fun onAdClose(sceneId: String, adType: String, adId: String) {
        activity.lifecycleScope.launch {
            SplashStateCollector.navigateToHome(navigatedFlag, activity, view, launchedAfterAd = true)
        }
    }

    override fun onAdClick(sceneId: String, adType: String, adId: String) {}

    override fun onAdError(sceneId: String, adType: String, adId: String, errorMsg: String) {
        activity.lifecycleScope.launch {
            SplashStateCollector.navigateToHome(navigatedFlag, activity, view, launchedAfterAd = false)
        }
    }

    override fun onAdReward(sceneId: String, adType: String, adId: String, rewardAmount: Int) {}
}
