/*
 * Serves as the app's launch screen. On create it applies the stored locale, closes a duplicate
 * instance started from the launcher icon, and turns on logging for debuggable builds or when a
 * preference is set. It also records any deep link in the intent. If home is already in the
 * foreground, it marks itself finishing and skips the launch flow; otherwise it starts
 * splashLaunchTask, and each time the window gains focus it starts splashRouteTask. Both tasks
 * receive the activity itself, so the public flags and pendingJob are the state they can read.
 */
package com.zenritro.drama.app.module_splash

import analytics2.EventTracker
import analytics2.PageRegistry
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.moloco.sdk.internal.publisher.L_2
import com.zenritro.drama.app.module_home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeeplinkTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.language.AppPreferences
import app.language.LocaleHelper
import logging.AfLogger
import session.SessionManager
import splash.SplashViewModel
import app.splash.splashLaunchTask
import app.splash.splashRouteTask

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var sessionManager: SessionManager

    val viewModel: SplashViewModel by viewModels()
    /**
     * Cancelled and reset to null in onStop, so a job stored here does not keep running once the
     * activity is no longer visible.
     */
    var pendingJob: Job? = null
    /**
     * Set whenever onCreate returns early (a duplicate launcher start, or home already in front),
     * so later code can tell that the launch flow was skipped.
     */
    var finishing: Boolean = false
    /**
     * Set when home is already in front, both on first create and on a warm start through
     * onNewIntent.
     */
    var skipNavigation = false
    var pendingRestart = false

    // region 自定义深度链接 tracker
    private fun handleDeepLink(intent: Intent?) {
        // An intent with no data URI, such as a plain launcher start, carries no deep link and is
        // not tracked.
        val data = intent?.data ?: return
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so changes to the
        // wall clock do not shift the click time.
        val clickTime = SystemClock.elapsedRealtime()
        DeeplinkTracker.track(
            uri = data.toString(),
            fromScheme = intent.getStringExtra("onelink") ?: "",
            clickTime = clickTime,
        )
    }
    // endregion

    fun loadData() {
        viewModel.viewModelScope.launch { viewModel.loadData() }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context before the activity is created makes every resource lookup
        // resolve in the stored locale.
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase))
    }

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        L_2.w(window, false)

        // 非任务根且由桌面图标启动时，直接结束，避免重复打开启动页
        if (!isTaskRoot && intent?.action == Intent.ACTION_MAIN &&
            intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true
        ) {
            finishing = true
            // Finishing before any setup lets a second splash started on top of an existing task
            // close at once.
            finish()
            return
        }

        // 可调试包或开启了开发者日志时打开日志
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
            appPreferences.getBoolean("dev_log_enabled")
        ) {
            AfLogger.enabled = true
        }

        // 记录自定义深度链接
        handleDeepLink(intent)

        // 首页已在前台时不再走启动流程
        if (HomeActivity.isForeground) {
            finishing = true
            skipNavigation = true
        }
        if (finishing) return

        // The load runs in the ViewModel's scope, so it is not cancelled with this activity's
        // lifecycle. It starts on window focus; its result is collected here.
        lifecycleScope.launch { splashLaunchTask(this@SplashActivity) }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see the new deep link rather
        // than the original launch intent.
        setIntent(intent)
        // 记录自定义深度链接（热启动会走这里）
        handleDeepLink(intent)
        if (HomeActivity.isForeground) {
            skipNavigation = true
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView(PageRegistry.splash)
    }

    override fun onStop() {
        super.onStop()
        // 退出页面：取消正在执行的启动任务
        pendingJob?.cancel()
        pendingJob = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus can be regained many times, and each gain launches a new route coroutine.
        if (!hasFocus) return

        // 获得焦点后执行跳转
        if (hasWindowFocus()) {
            lifecycleScope.launch {
                // Brings a running home to the front, or starts the load whose result opens home.
                splashRouteTask(this@SplashActivity)
            }
        }
    }
    // endregion

}
