/*
 * Base screen that sets locale, edge-to-edge transparent system bars and page-view tracking, and
 * lays two full-screen overlays (no network, server error) over the content. onCreate drives
 * subclasses in a fixed order: initView, optional status-bar padding, observeUi, then loadData.
 * Subclasses opt out of either overlay through the enable hooks and hear about connectivity
 * through onNetworkLost and onNetworkRestored. The no-network overlay follows ConnectMonitor's
 * flow while the activity is at least started, and networkLost holds the last state shown so
 * repeated emissions do nothing. The server-error overlay is shown by onLoadFail, hidden by
 * onLoadSuccess, and its retry button reloads.
 */
package com.zenritro.drama.app.module_base.ui

import analytics2.EventTracker
import analytics2.PageRegistry
import analytics2.TrackPage
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.moloco.sdk.internal.publisher.L_2
import com.zenritro.drama.app.module_base.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.language.LocaleHelper

abstract class BaseActivity(@param:LayoutRes private val layoutResId: Int) : AppCompatActivity() {
    /**
     * Stays null when enableNetworkOverlay returns false.
     */
    @JvmField var networkOverlayView: View? = null
    private var serverErrorView: View? = null
    /**
     * Starts false, so if the device is already offline the first state check counts as a change
     * and shows the overlay.
     */
    @JvmField var networkLost = false

    protected open fun enableNetworkOverlay(): Boolean = true

    protected open fun enableServerErrorOverlay(): Boolean = true

    open fun onNetworkLost() = Unit

    open fun onNetworkRestored() = Unit

    /**
     * Does nothing when enableServerErrorOverlay returned false, since serverErrorView is then
     * null.
     */
    protected fun onLoadFail() {
        serverErrorView?.visibility = View.VISIBLE
    }

    protected fun onLoadSuccess() {
        serverErrorView?.visibility = View.GONE
    }

    protected open fun statusBarInsetTarget(): View? = null

    protected fun applyStatusBarPadding(target: View) {
        // The original padding is captured once so each insets pass sets it fresh instead of
        // stacking: padding 8 with a 24px status bar gives 32 on every pass, never 56.
        val initialTop = target.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(top = initialTop + statusBars.top)
            insets
        }
        // Forces an insets pass so the padding is applied even if insets were already dispatched
        // to this view.
        ViewCompat.requestApplyInsets(target)
    }

    protected fun applyNavigationBarPadding(target: View) {
        val initialBottom = target.paddingBottom
        // A view holds one insets listener, so calling this and applyStatusBarPadding on the same
        // view keeps only the later padding.
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = initialBottom + navigationBars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(target)
    }
    protected open fun useLightStatusBarIcons(): Boolean = false
    protected open fun useLightNavigationBarIcons(): Boolean = false

    /**
     * Reported by onResume on every return to the foreground; override to name a different page.
     */
    open fun currentTrackPage(): TrackPage = PageRegistry.home

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper.applyConfiguration(this)
        super.onCreate(savedInstanceState)
        // Content is set before the overlays are added, so the overlays, added later to
        // android.R.id.content, draw on top of the layout.
        setContentView(layoutResId)
        // 状态栏
        L_2.w(window, false)
        //“改为透明色”
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // 针对Q+的导航栏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.isNavigationBarContrastEnforced = false
        }
        // Both flags come straight from the hooks, which default to false.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = useLightStatusBarIcons()
            isAppearanceLightNavigationBars = useLightNavigationBarIcons()
        }

        if (enableNetworkOverlay()) {
            // Inflated without a parent, so full-size layout params are passed explicitly to
            // addView.
            val overlay = layoutInflater.inflate(R.layout.layout_no_network, null)
            overlay.visibility = View.GONE
            val rootContainer = findViewById<ViewGroup>(android.R.id.content)
            rootContainer.addView(
                overlay,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            networkOverlayView = overlay

            // Re-reads connectivity; the overlay only hides if the state really changed.
            overlay.findViewById<View>(R.id.checkNetworkButton).setOnClickListener {
                updateNetworkOverlayState()
            }
        }

        if (enableServerErrorOverlay()) {
            val overlay = layoutInflater.inflate(R.layout.layout_server_error, null)
            overlay.visibility = View.GONE
            val rootContainer = findViewById<ViewGroup>(android.R.id.content)
            rootContainer.addView(
                overlay,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            serverErrorView = overlay

            // Hides the error first and reloads; a subclass has to call onLoadFail again if the
            // retry fails too.
            overlay.findViewById<View>(R.id.serverErrorRetryButton).setOnClickListener {
                onLoadSuccess()
                loadData()
            }
        }

        initView(savedInstanceState)
        // Runs after initView so a view created there can be returned as the target.
        statusBarInsetTarget()?.let(::applyStatusBarPadding)
        observeUi()
        if (enableNetworkOverlay()) {
            // The emitted value is not used; each emission re-reads ConnectMonitor, and
            // re-emissions after a restart are absorbed by the networkLost check.
            ConnectMonitor.isNetworkAvailableState.flowWithLifecycle(lifecycle)
                .onEach {
                    updateNetworkOverlayState()
                }
                .launchIn(lifecycleScope)
        }
        // Loading starts last, after observers are in place to receive results.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView(currentTrackPage())
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun observeUi() = Unit

    open fun loadData() = Unit

    private fun updateNetworkOverlayState() {
        val isDisconnected = ConnectMonitor.isNetworkUnavailable
        // Callbacks and visibility change only on a real transition between online and offline.
        if (isDisconnected == networkLost) {
            return
        }
        networkLost = isDisconnected
        if (isDisconnected) {
            networkOverlayView?.visibility = View.VISIBLE
            onNetworkLost()
        } else {
            networkOverlayView?.visibility = View.GONE
            onNetworkRestored()
        }
    }
}
