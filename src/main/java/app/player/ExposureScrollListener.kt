/*
 * Reports goods exposure from a RecyclerView by calling PlayerActivity.reportVisibleGoods after
 * every scroll step and again when scrolling comes to rest. Each call passes the view, list,
 * activity, the shared exposed set and the report callback unchanged.
 */
package app.player

import androidx.recyclerview.widget.RecyclerView
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_player.PlayerActivity

class ExposureScrollListener(
    val rv: RecyclerView,
    val list: List<RechargeGoods>,
    val activity: PlayerActivity,
    val exposed: LinkedHashSet<String>,
    val report: (RechargeGoods, Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            PlayerActivity.reportVisibleGoods(rv, list, activity, exposed, report)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        PlayerActivity.reportVisibleGoods(rv, list, activity, exposed, report)
    }
}
