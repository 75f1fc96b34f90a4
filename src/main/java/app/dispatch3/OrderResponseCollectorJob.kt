/*
 * Handles each order-creation response by first reporting it as a successful OrderCreate. For
 * payType 2 it runs BillingManager's purchase flow and reports the outcome as PayResult; for any
 * other payType it opens the returned payment URL in an external viewer. Before the viewer starts,
 * the URL branch stores refresh, order and method state on the activity. The billing branch turns
 * loading on before the launch and turns it off first in the callback.
 */
package app.dispatch3

import android.content.Intent
import android.net.Uri
import app.billing2.BillingError
import app.billing2.BillingManager
import app.billing2.BillingSuccess
import app.billing2.PurchaseCancelled
import app.res.StringResources
import com.bumptech.glide.d_2
import com.zenritro.drama.app.module_pay.PayActivity

/**
 * 订单创建响应收集
 */
internal suspend fun PayActivity.OrderResponseCollectorJob() {
    viewModel.orderResultsFlow.collect { orderResponse ->
        val selectedMethod = viewModel.selectedBenefitFlow.value
        // Captured once per response, so every report built later in the billing callback reuses
        // this value instead of asking the view model again.
        val isThirdParty = viewModel.needsVipUnlock()
        reportSelectedGoods(
            mapOf(
                "is_success" to true,
                "order_id" to orderResponse.orderNo,
                "is_third_party" to isThirdParty,
                "third_party_method" to (selectedMethod?.payMethod.orEmpty()),
                "pay_type" to when (selectedMethod?.payType) {
                    2 -> "Google"
                    3 -> "Antom"
                    else -> ""
                }
            ),
            "OrderCreate"
        )

        // payType 2 走 Google 内购，其余打开支付链接
        if (orderResponse.payType != 2) {
            // A missing result or url becomes an empty string, which the blank check below treats
            // as a failure.
            val payUrl = orderResponse.result?.url.orEmpty()
            if (payUrl.isNotBlank()) {
                // Set before startActivity so the activity already holds this order's number and
                // method when control passes to the external viewer.
                shouldRefreshOnResume = true
                sourceKey = orderResponse.orderNo
                selectedPayMethod = selectedMethod
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)))
            } else {
                d_2.K(this@OrderResponseCollectorJob, getString(StringResources.pay_failed))
            }
        } else {
            loadingText?.text = getString(StringResources.pay_processing)
            // Loading goes on here and goes off at the start of the callback, whatever result type
            // comes back.
            viewModel.setLoading(true)
            BillingManager.launchPurchaseFlow(
                this@OrderResponseCollectorJob,
                orderResponse.productId,
                orderResponse.orderNo,
                sessionManager.getUserInfo()?.uid,
                orderResponse.productType
            ) { result ->
                viewModel.setLoading(false)
                // Puts back the default text that replaced it before the purchase started.
                loadingText?.text = getString(StringResources.loading)

                when (result) {
                    is BillingSuccess -> {
                        d_2.K(this@OrderResponseCollectorJob, getString(StringResources.pay_success))
                        viewModel.fetchUserInfo()
                        // Unlike the OrderCreate report and the error report, the success report
                        // sends an empty payment method and pay_type.
                        reportSelectedGoods(
                            mapOf(
                                "is_success" to true,
                                "order_id" to orderResponse.orderNo,
                                "is_third_party" to isThirdParty,
                                "third_party_method" to "",
                                "pay_type" to ""
                            ),
                            "PayResult"
                        )
                        loadData()
                    }
                    is PurchaseCancelled -> {
                        // 用户取消支付时不做处理
                    }
                    is BillingError -> {
                        d_2.K(this@OrderResponseCollectorJob, getString(StringResources.pay_failed))
                        // The failure report keeps the order number and uses the billing error's
                        // message as fail_reason.
                        reportSelectedGoods(
                            mapOf(
                                "fail_reason" to result.message,
                                "is_success" to false,
                                "order_id" to orderResponse.orderNo,
                                "is_third_party" to isThirdParty,
                                "third_party_method" to (selectedMethod?.payMethod.orEmpty()),
                                "pay_type" to when (selectedMethod?.payType) {
                                    2 -> "Google"
                                    3 -> "Antom"
                                    else -> ""
                                }
                            ),
                            "PayResult"
                        )
                    }
                }
            }
        }
    }
}
