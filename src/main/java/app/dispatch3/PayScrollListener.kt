/*
 * Reports which recharge goods are visible in a RecyclerView by calling
 * PayActivity.reportVisibleGoods from two scroll callbacks, using the item list, activity and
 * onScrollDone callback kept from construction.
 */
package app.dispatch3

import androidx.recyclerview.widget.RecyclerView

import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_pay.PayActivity
import com.zenritro.drama.app.module_pay.reportVisibleGoods

/**
 * 充值页列表的 RecyclerView.OnScrollListener。
 *
 * - onScrollStateChanged：停止滚动时调用 [PayActivity.reportVisibleGoods]
 * - onScrolled：每次滚动时调用 [PayActivity.reportVisibleGoods]
 *
 * 两处都传入构造时保存的 [recyclerView]。
 */
class PayScrollListener(
    val recyclerView: RecyclerView,
    val items: List<Any?>,
    val activityRef: PayActivity,
    val onScrollDone: (RechargeGoods, Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * 滚动状态变化回调。
     * 仅在 IDLE（停止）状态触发上报。
     *
     * @param newState 新的滚动状态
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling do nothing here, because movement in those states already reaches
        // reportVisibleGoods through onScrolled; this call adds one more report once the list
        // comes to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // RecyclerView 处于停滞状态，去上报可见区域的商品
            PayActivity.reportVisibleGoods(this.recyclerView, items, activityRef, onScrollDone)
        }
    }

    /**
     * 滚动位置变化回调。
     * 每次滚动事件都调用可见性检测。
     *
     * @param dx 水平滚动量
     * @param dy 垂直滚动量
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Runs on every scroll delta whatever dx and dy are, so reportVisibleGoods can be called
        // many times within one gesture.
        PayActivity.reportVisibleGoods(this.recyclerView, items, activityRef, onScrollDone)
    }
}
