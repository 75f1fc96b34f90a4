package com.zenritro.drama.app.module_home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.classify.ui.ClassifyFragment
import app.feed.ForYouFragment
import app.profile.ProfileFragment
import app.ui.AdGateCoroutine
import app.ui.BackPressCallback
import app.ui.HomeCoroutine
import app.ui.HomeFlowCoroutine
import app.ui.HomeInitCoroutine
import app.ui.HomeLifecycleCoroutine
import app.ui.LayoutIds
import app.ui.TabClickListener
import app.ui.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen: three tabs (For You, Discover, Profile) kept in one container and switched by
 * hide/show, a bottom navigation, a second back press within 2 s to exit, and the version update
 * prompt.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(LayoutIds.activity_home) {

    companion object {
        /**
         * True while a home screen is started; the splash skips its start flow then.
         */
        @JvmStatic
        var isForeground: Boolean = false

        private const val STATE_TAB = "home_selected_tab"
    }

    val viewModel: HomeViewModel by viewModels()

    /**
     * The tag of each tab's fragment, in tab order.
     */
    val tabIds: List<String> = listOf("home_tab_for_you", "home_tab_discover", "home_tab_profile")

    /**
     * Time of the last back press that did not exit.
     */
    @JvmField
    var lastTimestamp: Long = 0L

    private var selectedTab = -1

    /**
     * Whether the splash opened home right after its start ad was closed.
     */
    var launchedAfterAdClosed = false
        private set

    override fun initView(savedInstanceState: Bundle?) {
        launchedAfterAdClosed = intent.getBooleanExtra("extra_launched_after_ad_closed", false)
        findViewById<View>(ViewIds.navForYou).setOnClickListener(TabClickListener(this, 0))
        findViewById<View>(ViewIds.navDiscover).setOnClickListener(TabClickListener(this, 1))
        findViewById<View>(ViewIds.navProfile).setOnClickListener(TabClickListener(this, 2))
        applyNavigationBarPadding(findViewById(ViewIds.bottomNavigation))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
        selectTab(savedInstanceState?.getInt(STATE_TAB, 0) ?: 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeUi() {
        lifecycleScope.launch(block = HomeCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = HomeFlowCoroutine(this))
        lifecycleScope.launch(block = HomeInitCoroutine(this, this))
        lifecycleScope.launch(block = HomeLifecycleCoroutine(this))
        lifecycleScope.launch(block = AdGateCoroutine(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, selectedTab)
    }

    /**
     * Shows the tab at index (0 For You, 1 Discover, 2 Profile), creating its fragment on first
     * use and hiding the others, and reports the selection to the view model.
     */
    fun selectTab(index: Int) {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        val transaction = supportFragmentManager.beginTransaction()
        tabIds.forEachIndexed { i, tag ->
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (fragment == null) {
                    transaction.add(ViewIds.fragmentContainer, createTab(i), tag)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null && !fragment.isHidden) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        selectedTab = index
        styleTab(ViewIds.navForYouIcon, ViewIds.navForYouLabel, index == 0)
        styleTab(ViewIds.navDiscoverIcon, ViewIds.navDiscoverLabel, index == 1)
        styleTab(ViewIds.navProfileIcon, ViewIds.navProfileLabel, index == 2)
        viewModel.selectTab(index)
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> ForYouFragment()
        1 -> ClassifyFragment()
        else -> ProfileFragment()
    }

    private fun styleTab(iconId: Int, labelId: Int, selected: Boolean) {
        val color = if (selected) Color.WHITE else Color.GRAY
        findViewById<ImageView>(iconId).setColorFilter(color)
        findViewById<TextView>(labelId).setTextColor(color)
    }
}
