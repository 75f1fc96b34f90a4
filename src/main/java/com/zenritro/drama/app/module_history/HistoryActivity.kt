/*
 * Hilt activity that shows video history in a RecyclerView and supports an edit mode for picking
 * rows to delete. loadData starts the first page on the view model's scope, and observeUi starts
 * four collectors that each receive this activity. The back, delete, cancel, select-all and
 * confirm buttons, the swipe refresh and the scroll listener are all bound to this activity.
 * updateSelectionViews reads the adapter's selectionMode, items and selectedIds to set the toolbar
 * and the select-all icon. A needsReload flag, checked in onResume, clears the adapter's
 * selectedKeys and redraws the list once.
 */
package com.zenritro.drama.app.module_history

import analytics2.PageRegistry
import analytics2.TrackPage
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.history.ui.ActionClickListener
import app.history.ui.EditModeObserverLauncher
import app.history.ui.HistoryAdapter
import app.history.ui.HistoryScrollListener
import app.history.ui.ListObserverLauncher
import app.history.ui.LoadingDialog
import app.history.ui.RefreshObserverLauncher
import app.history.ui.RemovedVideosObserverLauncher
import kotlinx.coroutines.launch
import app.mylist.CallbackDispatcher
import app.rendering2.ActivityLazyTask
import app.sdk.DispatchAction
import app.video.LoadFirstVideoPage
import app.video.VideoFeedViewModel

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity(R.layout.activity_history) {

    /**
     * The viewModels() delegate creates the ViewModel on first access and keeps it across
     * configuration changes.
     */
    val viewModel: VideoFeedViewModel by viewModels()
    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: HistoryAdapter
    /**
     * Checked and reset in onResume, so one set triggers one selection reset.
     */
    var needsReload = false

    val loadingDialog = LoadingDialog()

    override fun currentTrackPage(): TrackPage = PageRegistry.historyProfile

    override fun initView(savedInstanceState: Bundle?) {
        applyNavigationBarPadding(findViewById(R.id.historyRoot))

        // Both callbacks are bound to this activity and picked by an integer code.
        adapter = HistoryAdapter(
            onItemClick = CallbackDispatcher(this, 20),
            onSelectionChanged = DispatchAction(this, 16)
        )

        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        // Refresh and scroll handling are routed back through this activity.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(ActivityLazyTask(this,2))
        rv.addOnScrollListener(HistoryScrollListener(this))

        // All five buttons share one listener type, told apart by index 0 to 4.
        findViewById<View>(R.id.backButton).setOnClickListener(ActionClickListener(this,0))
        findViewById<View>(R.id.deleteButton).setOnClickListener(ActionClickListener(this,1))
        findViewById<View>(R.id.cancelButton).setOnClickListener(ActionClickListener(this,2))
        findViewById<View>(R.id.selectAllButton).setOnClickListener(ActionClickListener(this,3))
        findViewById<View>(R.id.deleteConfirmButton).setOnClickListener(ActionClickListener(this,4))
    }

    /**
     * Delete shows only outside edit mode, and cancel and the bottom bar only inside it, so
     * exactly one of the two toolbars is visible.
     */
    fun updateSelectionViews() {
        val editing = adapter.selectionMode

        findViewById<View>(R.id.deleteButton).visibility =
            if (editing) View.GONE else View.VISIBLE

        findViewById<View>(R.id.cancelButton).visibility =
            if (editing) View.VISIBLE else View.GONE

        findViewById<View>(R.id.bottomBar).visibility =
            if (editing) View.VISIBLE else View.GONE

        val selectAllCheckbox = findViewById<ImageView>(R.id.selectAllCheckbox)

        val data = adapter.items

        // The isNotEmpty check stops an empty list (0 selected == 0 items) from showing as all
        // selected. With 3 items and 3 selected the icon is select_icon, and with 2 selected it is
        // unselect_icon.
        val allSelected = data.isNotEmpty() &&
                adapter.selectedIds.size == data.size

        selectAllCheckbox.setImageResource(
            if (allSelected) R.drawable.select_icon
            else R.drawable.unselect_icon
        )
    }

    override fun loadData() {
        // viewModelScope ties the load to the ViewModel, so it continues through activity
        // recreation.
        viewModel.viewModelScope.launch { viewModel.LoadFirstVideoPage() }
    }

    override fun observeUi() {
        // Each collector runs in its own coroutine so one suspended collection does not block the
        // others, and lifecycleScope cancels all of them on destroy.
        lifecycleScope.launch { ListObserverLauncher(this@HistoryActivity).run() }
        lifecycleScope.launch { RefreshObserverLauncher(this@HistoryActivity).run() }
        lifecycleScope.launch { EditModeObserverLauncher(this@HistoryActivity).run() }
        lifecycleScope.launch { RemovedVideosObserverLauncher(this@HistoryActivity).run() }
    }

    override fun onResume() {
        super.onResume()
        if (!needsReload) return
        // Cleared first so the reset below runs once per request.
        needsReload = false
        adapter.selectedKeys.clear()
        // Rebinds every row so no row keeps its cleared selection state.
        adapter.notifyDataSetChanged()
    }

    override fun statusBarInsetTarget(): View {
        return findViewById(R.id.historyRoot)
    }
}
