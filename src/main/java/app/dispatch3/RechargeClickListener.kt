/*
 * Handles taps on the pay screen, with opcode choosing the action. Opcode 0 reports an exit event
 * and then closes the activity. Any other opcode checks the selected goods against the view
 * model's template map and starts order creation in the view model's coroutine scope. Both failure
 * cases, no selection and no template, send the same text to the error flow and the toast flow
 * through tryEmit.
 */
package app.dispatch3

import android.view.View
import androidx.lifecycle.viewModelScope
import com.applovin.impl.C_2
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_pay.PayActivity
import kotlinx.coroutines.launch

/**
 * Click listener for in-app purchase (Recharge) buttons.
 * Handles purchase logic and event tracking.
 *
 * @param payActivity PayActivity instance
 */
class RechargeClickListener(
    @JvmField val payActivity: PayActivity,
    @JvmField val opcode: Int
) : View.OnClickListener {

    /**
     * Handles click events for recharge actions.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        when (opcode) {
            0x00 -> {
                // The report is issued before finish(), so it runs while the activity is still
                // open.
                payActivity.reportSelectedGoods(
                    C_2.v(
                        "operation_type",
                        "\u9000\u51fa\u652f\u4ed8\u9875"
                    ),
                    "RechargePanelClick"
                )
                payActivity.finish()
            }
        else -> {
            val viewModel = payActivity.viewModel
            // Both the goods and the payment method are read from the view model's current values
            // at tap time, not captured when the listener was created.
            val selectedGoods = viewModel.selectedTemplate.value
            val toastErrorLive = viewModel.toastMessages
            val errorMessage = viewModel.errorMessages

            val selectedGoodsId: RechargeGoods? = selectedGoods

            // Validate selection
            when {
                // No package selected
                selectedGoodsId == null -> {
                    errorMessage.tryEmit("Please select a package")
                    toastErrorLive.tryEmit("Please select a package")
                }

                else -> {
                    // The key pairs goodsId with goodsType, so two goods that share an id but
                    // differ in type resolve to different entries. A null result means the
                    // selection has no template and cannot be ordered.
                    val internalToken = viewModel.goodsTemplateMap.get(
                        GoodsKey(selectedGoodsId.goodsId, selectedGoodsId.goodsType)
                    )

                    if (internalToken != null) {
                        val selectedStepState: PayMethod? = viewModel.selectedBenefit.value
                        // When no payment method is selected, payType falls back to 2 and
                        // payMethod stays null, so createOrder still receives a type.
                        val paymentType: Int = selectedStepState?.payType ?: 2
                        val pixFlowType: String? = selectedStepState?.payMethod

                        var returnUrlForAlipay: String? = null

                        // Only paymentType 3 gets a return URL. Every other type passes null in
                        // that position.
                        when (paymentType) {
                            3 -> {
                                returnUrlForAlipay =
                                    "examplepay://"
                            }

                            else -> {}
                        }

                        // The order is created inside viewModelScope, so the listener returns at
                        // once and the work is cancelled if the view model is cleared. The two
                        // nulls fill fixed parameter slots between the template and pixFlowType.
                        viewModel.viewModelScope.launch {
                            viewModel.createOrder(
                                paymentType,
                                selectedGoodsId,
                                internalToken,
                                null as String?,
                                null as String?,
                                pixFlowType,
                                returnUrlForAlipay
                            )
                        }
                    } else {
                        errorMessage.tryEmit("Package unavailable")
                        toastErrorLive.tryEmit("Package unavailable")
                    }
                }
            }
        }
        }
    }
}
