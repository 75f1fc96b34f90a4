/*
 * Sends recharge-panel analytics for a goods item and its index. Kind 0 sends an exposure event.
 * Any other kind first stores the goods as the view model's detail state and then sends a click
 * event. Both events merge the extra params with fields built from the matching template, and
 * nothing is sent when no template matches the goods id.
 */
package app.player

import analytics2.EventTracker
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_player.PlayerActivity

class RechargeGoodsCallback(
    val activity: PlayerActivity,
    val extraParams: LinkedHashMap<String, Any?>,
    val kind: Int
) : (RechargeGoods, Int) -> Unit {
    override fun invoke(p1: RechargeGoods, p2: Int) {
        when (kind) {
            0 -> {
                val template = activity.viewModel.findRechargeTemplate(p1.goodsId)
                if (template != null) {
                    EventTracker.track(
                        "RechargePanelExpose",
                        properties = extraParams + PlayerActivity.jsonToMap(
                            PlayerActivity.buildRechargeEventJson(template, p1, p2)
                        )
                    )
                }
            }
            else -> {
                activity.viewModel.detailState.value = p1
                val viewModel = activity.viewModel
                val template = viewModel.findRechargeTemplate(p1.goodsId)
                if (template != null) {
                    // The click event passes a one-based sku index, so index 0 becomes 1, while
                    // the exposure event passes p2 unchanged.
                    EventTracker.track(
                        "RechargePanelClick",
                        properties = extraParams + PlayerActivity.jsonToMap(
                            PlayerActivity.buildRechargeEventJson(template, p1, skuIndex = p2 + 1)
                        ) + mapOf("operation_type" to "点击商品")
                    )
                }
            }
        }
    }

}
