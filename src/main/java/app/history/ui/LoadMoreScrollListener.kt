/*
 * Asks the OrderListActivity's view model for the next page when the user scrolls down to within
 * three items of the end of the list.
 */
package app.history.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.CoroutineLauncher
import app.video.LoadNextOrderPage
import kotlinx.coroutines.launch
import com.zenritro.drama.app.module_history.OrderListActivity

class LoadMoreScrollListener(
    private val activity: OrderListActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return

        val lm = rv.layoutManager as LinearLayoutManager
        val lastVisible = lm.findLastVisibleItemPosition()

        // With 20 items, loading starts once position 17 or later is visible.
        if (lastVisible >= lm.itemCount - 3) {
            val vm = activity.viewModel
            if (!vm.fetching && vm.hasMore) {
                // The flag is set before launching, so later scroll events do not start a second
                // load while this one runs.
                vm.fetching = true
                vm.viewModelScope.launch { vm.LoadNextOrderPage() }
            }
        }
    }
}
