/*
 * Hilt activity that lists orders in a RecyclerView with swipe refresh and paging on scroll.
 * loadData starts the first order page on the view model's scope. observeUi starts three
 * collectors in lifecycleScope, each holding this activity, for orders, loading state and a flag.
 * The refresh, scroll and back-button listeners are all bound to this activity.
 */
package com.zenritro.drama.app.module_history

import analytics2.PageRegistry
import analytics2.TrackPage
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mbridge.msdk.config.dynamic.baseview.cusview.a_2
import dagger.hilt.android.AndroidEntryPoint
import app.history.ui.LoadMoreScrollListener
import app.history.ui.ObserveFlagLauncher
import app.history.ui.ObserveLoadingLauncher
import app.history.ui.ObserveOrdersLauncher
import app.history.ui.OrderListAdapter
import kotlinx.coroutines.launch
import app.rendering2.ActivityLazyTask
import app.video.LoadFirstOrderPage
import app.video.OrderListViewModel

@AndroidEntryPoint
class OrderListActivity : Hilt_OrderListActivity(R.layout.activity_order_list) {

    companion object {}

    override fun currentTrackPage(): TrackPage = PageRegistry.home

    val viewModel: OrderListViewModel by viewModels()
    /**
     * Built with the activity, so it already exists when initView attaches it.
     */
    val adapter = OrderListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        applyNavigationBarPadding(findViewById(R.id.orderListRoot))

        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        // The refresh listener is bound to this activity with selector 3.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(ActivityLazyTask(this,3))
        // The scroll listener receives this activity so it can ask for more pages.
        rv.addOnScrollListener(LoadMoreScrollListener(this))

        findViewById<View>(R.id.backButton).setOnClickListener(a_2(this,13))
    }

    override fun loadData() {
        // viewModelScope keeps the first-page load running through recreation of the activity.
        viewModel.viewModelScope.launch { viewModel.LoadFirstOrderPage() }
    }

    override fun observeUi() {
        // Separate coroutines let each collector suspend on its own, and lifecycleScope cancels
        // them on destroy.
        lifecycleScope.launch { ObserveOrdersLauncher(this@OrderListActivity).invoke() }
        lifecycleScope.launch { ObserveLoadingLauncher(this@OrderListActivity).invoke() }
        lifecycleScope.launch { ObserveFlagLauncher(this@OrderListActivity).invoke() }
    }

    override fun statusBarInsetTarget(): View {
        return findViewById(R.id.orderListRoot)
    }
}
