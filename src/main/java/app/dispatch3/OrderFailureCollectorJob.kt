/*
 * Reports each order-creation error to reportSelectedGoods under the OrderCreate event, tagged
 * with the payment details of the benefit selected when the error arrives.
 */
package app.dispatch3

import com.zenritro.drama.app.module_pay.PayActivity

/**
 * 订单创建失败收集
 *
 * 核心编排：
 * 1. 获取当前选中的支付方式
 * 2. 映射 payType → 字符串名称
 * 3. 检查是否是第三方支付
 * 4. 上报失败到 PayActivity.reportSelectedGoods
 */
internal suspend fun PayActivity.OrderFailureCollectorJob() {
    viewModel.errorMessagesFlow.collect { errorMessage ->
        val method = viewModel.selectedBenefitFlow.value
        // A null selection gives an empty third_party_method and pay_type; payType 2 maps to
        // Google, 3 to Antom, and any other value to an empty string.
        reportSelectedGoods(
            mapOf(
                "fail_reason" to errorMessage,
                "is_success" to false,
                "is_third_party" to viewModel.needsVipUnlock(),
                "third_party_method" to (method?.payMethod ?: ""),
                "pay_type" to when (method?.payType) {
                    2 -> "Google"
                    3 -> "Antom"
                    else -> ""
                }
            ),
            "OrderCreate"
        )
    }
}
