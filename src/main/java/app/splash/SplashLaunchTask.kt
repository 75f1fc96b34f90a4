/*
 * Collects the view model's splash state with SplashStateCollector while the activity is at least
 * started.
 */
package app.splash

import androidx.lifecycle.whenStarted
import com.zenritro.drama.app.module_splash.SplashActivity

internal suspend fun splashLaunchTask(activity: SplashActivity) {
    activity.whenStarted {
        activity.viewModel.splashState.collect(SplashStateCollector(activity))
    }
}
