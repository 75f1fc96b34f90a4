/*
 * Turns splash config results into navigation. On success it either goes home at once or starts a
 * loop that retries the cold-start ad. On error it goes home with no extras. navigateToHome is the
 * one exit for the ad paths. Its shared flag keeps ad close, ad error and the loop's last attempt
 * from starting HomeActivity twice. The loop's job is stored on the activity so that
 * navigateToHome can cancel it.
 */
package app.splash

import android.content.Intent
import android.view.View
import analytics.AdDisplayManager
import analytics.ColdLaunchFlag
import androidx.lifecycle.lifecycleScope
import app.common.util.CommonUtils
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.module_home.HomeActivity
import com.zenritro.drama.app.module_splash.R
import com.zenritro.drama.app.module_splash.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import adextra.AdExtraBuilder as AdParamsBuilder
import splashdata.SplashConfig

class SplashStateCollector(private val activity: SplashActivity) : FlowCollector<NetworkResult<SplashConfig>> {
    override suspend fun emit(value: NetworkResult<SplashConfig>) {
        when (value) {
            is NetworkResult.Success -> {
                val config = value.data
                val navigatedFlag = Ref.BooleanRef()
                val view = activity.findViewById<View>(R.id.loadingView)
                // This is true only when the launchcold scene exists with isEnable 1 and
                // ColdLaunchFlag.pending was still set. getAndSet clears that flag, so a later
                // Success sees false. A missing or disabled scene leaves the flag untouched,
                // because of short-circuiting.
                val coldLaunch = config.appInitConfig?.adScenes?.firstOrNull { it.sceneCode == "launchcold" }
                    ?.let { it.isEnable == 1 && ColdLaunchFlag.pending.getAndSet(false) } ?: false
                // A user with isVip 1 never gets the ad, and a null user counts as non-VIP.
                val shouldShowAd = !(activity.sessionManager.currentUser?.isVip == 1) && coldLaunch
                if (!shouldShowAd) {
                    navigateToHome(navigatedFlag, activity, view, launchedAfterAd = false)
                    return
                }
                val shownFlag = Ref.BooleanRef()
                view?.visibility = View.VISIBLE
                // Cancels any earlier loop before replacing it.
                activity.pendingJob?.cancel()
                // Try to show the cold-start ad up to five times, one second apart.
                activity.pendingJob = activity.lifecycleScope.launch {
                    repeat(5) {
                        // Either flag ends the loop: navigation has already happened, or onAdShow
                        // fired from an earlier attempt.
                        if (navigatedFlag.element || shownFlag.element) return@launch
                        val shown = AdDisplayManager.tryShow(
                            activity = activity,
                            sceneId = "splash_cold",
                            params = AdParamsBuilder.build(
                                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                0, false, false, 0, ""
                            ),
                            listener = SplashAdListener(shownFlag, view, activity, navigatedFlag),
                        )
                        if (shown) return@launch
                        // it runs from 0 to 4, so after the fifth failed attempt, about four
                        // seconds in, the user goes home without the ad.
                        if (it == 4) {
                            navigateToHome(navigatedFlag, activity, view, launchedAfterAd = false)
                            return@launch
                        }
                        delay(1000L)
                    }
                }
            }
            is NetworkResult.Error -> {
                // The error path bypasses the navigated guard and puts no launched-after-ad extra
                // on the intent.
                CommonUtils.initialized = true
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
            is NetworkResult.Loading -> {}
        }
    }

    companion object {
        fun navigateToHome(
            navigatedFlag: Ref.BooleanRef,
            activity: SplashActivity,
            view: View?,
            launchedAfterAd: Boolean
        ) {
            // Duplicate calls return here. The flag is set before any other step, so a second call
            // does nothing.
            if (navigatedFlag.element) return
            navigatedFlag.element = true
            activity.pendingJob?.cancel()
            activity.pendingJob = null
            view?.visibility = View.GONE
            CommonUtils.initialized = true
            activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                putExtra("extra_launched_after_ad_closed", launchedAfterAd)
            })
            activity.finish()
        }
    }
}
