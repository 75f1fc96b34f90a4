/*
 * Receives a goods item and its list position. Opcode 0 selects the goods in the view model and
 * tracks a click. Any other opcode tracks an exposure, but only when the view model finds a
 * template for the goods id.
 */
package app.dispatch3

import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_pay.PayActivity

/**
 * Callback for recharge goods panel events
 *
 * @param payActivity PayActivity instance
 */
class RechargeGoodsCallback(@JvmField val payActivity: PayActivity,
    @JvmField val opcode: Int
) : Function2<RechargeGoods, Int, Unit> {

    /**
     * Handles goods panel events (click or expose)
     * @param goods RechargeGoods item
     * @param position Integer position
     */
    override fun invoke(goods: RechargeGoods, position: Int) {
        when (opcode) {
            0x00 -> {
                payActivity.viewModel.selectGoods(goods)
                // Click tracking sends a 1-based position, so index 0 is reported as 1. Exposure
                // tracking sends the raw index.
                payActivity.trackRechargeGoods(
                    scenario = mapOf(
                        Pair("operation_type", "\u70b9\u51fb\u5546\u54c1")
                    ),
                    eventName = "RechargePanelClick",
                    goods = goods,
                    position = position + 1
                )
            }
        else -> {
            // Goods without a template are never reported as exposed.
            val templateId = payActivity.viewModel.findTemplateByGoodsId(goods.goodsId)
            if (templateId != null) {
                payActivity.trackRechargeGoods(
                    scenario = emptyMap(),
                    eventName = "RechargePanelExpose",
                    goods = goods,
                    position = position
                )
            }
        }
        }
    }
}
