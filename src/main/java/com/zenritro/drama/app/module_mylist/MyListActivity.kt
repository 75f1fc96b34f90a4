/*
 * Shows the user's saved dramas in a three-column paged grid. The grid has pull-to-refresh, loads
 * the next page when scrolled near the end, and has a selection mode for deleting several entries
 * at once. initView builds the adapter, the grid and the click handlers. loadData starts the first
 * refresh. observeUi feeds the view-model flows (list state, loading, has-more, errors and delete
 * results) back into the views. The adapter's selectionMode is the shared switch: back, refresh,
 * paging and a successful delete all turn it off, and updateSelectionUi rebuilds the toolbar and
 * bottom bar from it after each change.
 */
package com.zenritro.drama.app.module_mylist

import analytics2.PageRegistry
import analytics2.TrackPage
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mylist.GridSpacingDecoration
import app.mylist.LibraryVideoAdapter
import app.mylist.MyListClickListener
import app.mylist.MyListGlobalFlowLauncher
import app.mylist.MyListStateCollector
import app.mylist.viewmodel.MyListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyListActivity : Hilt_MyListActivity(
    R.layout.activity_my_list
) {
    val viewModel by viewModels<MyListViewModel>()
    /**
     * Set when an item opens the player. onResume reads it and resets it, so the rebind happens
     * once per visit.
     */
    var refreshPending = false

    companion object {
        const val initialPage = 0
    }
    lateinit var adapter: LibraryVideoAdapter

    override fun currentTrackPage(): TrackPage = PageRegistry.myListProfile

    override fun initView(savedInstanceState: Bundle?) {
        val root = findViewById<View>(R.id.myListRoot)
        applyNavigationBarPadding(root)

        // A tap opens the player only outside selection mode. In selection mode this callback does
        // nothing with the tap.
        adapter = LibraryVideoAdapter(
            onItemClick = { item, _ ->
                if (!adapter.selectionMode) {
                    // The adapter is refreshed in onResume after returning from the player
                    refreshPending = true
                    viewModel.openPlayer(this, item)
                }
            },
            onSelectionChanged = {
                updateSelectionUi()
            }
        )
        
        // Gaps of 8dp and 12dp converted to pixels and truncated to Int; at density 2.75 they are
        // 22 and 33.
        val spacingSmall = (8 * resources.displayMetrics.density).toInt()
        val spacingLarge = (12 * resources.displayMetrics.density).toInt()
        
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions inside adapter.items take one of the three columns. Any position past
                // them, such as a trailing row, spans all three.
                return if (position < adapter.items.size) 1 else 3
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridSpacingDecoration(recyclerView, spacingSmall, spacingLarge))
        recyclerView.adapter = adapter

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // Selection mode is left before the list is reloaded.
            if (adapter.selectionMode) {
                adapter.setSelectionMode(false)
            }
            viewModel.refresh()
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // Pages only when no load is running and the view model still reports more data,
                // so scroll events during a load do not queue more requests.
                if (!viewModel.isLoading.value && viewModel.hasMore.value) {
                    // Fires when the last visible position is within two of the end. For example,
                    // with 30 positions, first visible 21 and 7 children, 7 + 21 = 28 >= 28, so
                    // loadNext is called.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount - 2) {
                        if (adapter.selectionMode) {
                            adapter.setSelectionMode(false)
                        }
                        viewModel.loadNext()
                    }
                }
            }
        })

        findViewById<View>(R.id.backButton).setOnClickListener {
            // In selection mode, back only leaves selection; a second press closes the screen.
            if (adapter.selectionMode) {
                adapter.setSelectionMode(false)
            } else {
                finish()
            }
        }

        findViewById<View>(R.id.deleteButton).setOnClickListener {
            // Only enters selection mode; the actual delete is sent from deleteConfirmButton.
            if (!adapter.selectionMode) {
                adapter.setSelectionMode(true)
            }
        }

        findViewById<View>(R.id.cancelButton).setOnClickListener {
            adapter.setSelectionMode(false)
        }

        findViewById<View>(R.id.selectAllButton).setOnClickListener {
            MyListClickListener(this, 3).onClick(it)
        }

        findViewById<View>(R.id.deleteConfirmButton).setOnClickListener {
            val selectedIds = adapter.selectedIds
            // An empty selection sends no delete request.
            if (selectedIds.isEmpty()) {
                return@setOnClickListener
            }
            viewModel.deleteSelected(selectedIds)
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observeUi() {
        // A drama removed from My List elsewhere (e.g. the player) leaves this list too.
        lifecycleScope.launch { MyListGlobalFlowLauncher(this@MyListActivity) }
        lifecycleScope.launch {
            // collectLatest cancels work for a state that a newer one replaces. The selection UI
            // is rebuilt after each state because the item count feeds the select-all check.
            viewModel.state.collectLatest {
                MyListStateCollector(this@MyListActivity, 0).emit(it)
                updateSelectionUi()
            }
        }
        lifecycleScope.launch {
            viewModel.isLoading.collectLatest { isLoading ->
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isLoading
                updateSelectionUi()
            }
        }
        lifecycleScope.launch {
            viewModel.hasMore.collectLatest { hasMore ->
                MyListStateCollector(this@MyListActivity, 2).emit(!hasMore)
            }
        }
        lifecycleScope.launch {
            viewModel.event.collectLatest { event ->
                when (event) {
                    is MyListViewModel.Event.Error -> {
                        Toast.makeText(this@MyListActivity, event.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.deleteResult.collectLatest { result ->
                if (result != null) {
                    if (result) {
                        adapter.setSelectionMode(false)
                        viewModel.refresh()
                    }
                    viewModel.consumeDeleteResult()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after an item was opened. It empties adapter.exposedKeys and rebinds every
        // row.
        if (refreshPending) {
            refreshPending = false
            adapter.exposedKeys.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun statusBarInsetTarget(): View? =
        findViewById(R.id.myListRoot)

    /**
     * delete shows outside selection mode, while cancel and the bottom bar show inside it.
     */
    fun updateSelectionUi() {
        val selectionMode = adapter.selectionMode
        findViewById<View>(R.id.deleteButton).isVisible = !selectionMode
        findViewById<View>(R.id.cancelButton).isVisible = selectionMode
        findViewById<View>(R.id.bottomBar).isVisible = selectionMode

        val selectAllIcon = findViewById<ImageView>(R.id.selectAllCheckbox)
        // Checked only for a non-empty list whose selected count equals its item count, e.g. 5 of
        // 5. An empty list always shows unchecked.
        val allSelected = adapter.items.isNotEmpty() && adapter.selectedIds.size == adapter.items.size
        selectAllIcon.setImageResource(
            if (allSelected) com.zenritro.drama.app.lib_common.R.drawable.select_icon
            else com.zenritro.drama.app.lib_common.R.drawable.unselect_icon
        )
    }
}
