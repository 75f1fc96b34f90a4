/*
 * Keeps player pages in step with RecyclerView scrolling: during a scroll every visible page
 * except the current one is marked active, and once the list settles the activity advances to the
 * page in view.
 */
package app.player

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritro.drama.app.module_player.PlayerActivity

class PlayerScrollListener(
    private val activity: PlayerActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.advanceToCurrentPage(false)

            val user = activity.sessionManager.getUserInfo()
            // Compares in seconds: 1,700,000,000,500 ms becomes 1,700,000,000, so a user with
            // isVip 1 and a smaller vipExpiresTime triggers action 5.
            if (user != null && user.isVip == 1 && System.currentTimeMillis() / 1000 > user.vipExpiresTime) {
                activity.viewModel.dispatch(PlayerActionHandler(activity, 5))
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Returns early when no item is laid out.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }

        for (index in first..last) {
            if (index != activity.currentIndex) {
                activity.setHolderActive(index, true)
            }
        }
    }
}
