/*
 * Scroll listener that asks the my-list view model for the next page when a downward scroll brings
 * the last visible item within three positions of the end. isLoading is set before the load is
 * launched, so later scroll events skip while a page is in flight; nothing here resets it.
 */
package app.mylist

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mylist.viewmodel.LoadNextPageAction
import com.zenritro.drama.app.module_mylist.MyListActivity
import kotlinx.coroutines.launch

/**
 * Triggers load-more when scrolling near the end.
 */
class LoadMoreScrollListener(
    @JvmField val activity: MyListActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Upward and horizontal-only scrolls never trigger loading.
        if (dy <= 0) return
        val layoutManager = rv.layoutManager as GridLayoutManager
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        // Example: with 20 items, loading starts once the last visible position reaches 17.
        if (lastVisibleItem >= totalItemCount - 3) {
            val vm = activity.viewModel
            if (!vm.isLoading.value && vm.hasMore.value) {
                vm.isLoading.value = true
                vm.viewModelScope.launch(block = LoadNextPageAction(vm, null))
            }
        }
    }
}
