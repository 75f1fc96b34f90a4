/*
 * Starts loading the next page of history as the user scrolls down near the end of the list. The
 * view model's fetching and hasMore flags decide whether a new load may start.
 */
package app.history.ui

import androidx.lifecycle.viewModelScope
import app.video.LoadNextVideoPage
import com.zenritro.drama.app.module_history.HistoryActivity
import kotlinx.coroutines.launch

class HistoryScrollListener(val activity: HistoryActivity) :
    androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        // Upward or purely horizontal scrolls never trigger loading.
        if (dy <= 0) return

        val lm = rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val lastVisible = lm.findLastVisibleItemPosition()
        // Request the next page once the list is within three items of its end
        if (lastVisible >= lm.itemCount - 3) {
            val viewModel = activity.viewModel
            val canLoad = !viewModel.fetching && viewModel.hasMore
            if (canLoad) {
                // The flag is set synchronously before launch, so scroll events that arrive before
                // the coroutine runs see a fetch already in progress.
                viewModel.fetching = true
                viewModel.viewModelScope.launch {
                    viewModel.LoadNextVideoPage()
                }
            }
        }
    }
}
