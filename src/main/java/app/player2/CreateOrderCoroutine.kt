package app.player2

import app.purchase.CreateOrderRequest
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches on IO and returns at once. Results reach callers only through purchaseEvents or
 * rechargeEvents, and every outcome clears the ready flag.
 */
fun createOrderRecharge(
    viewModel: PlayerViewModel,
    payType: Int,
    goods: RechargeGoods,
    type: Int,
    couponId: Int?,
    payMethod: String?,
    orderNote: String?,
    extraData: String?
) {
    CoroutineScope(Dispatchers.IO).launch {
        viewModel.setReady(true)
        val response = viewModel.payRepository.apiExecutor.execute(
            CreateOrderRequest(
                payType = payType,
                goodsId = goods.goodsId,
                planType = goods.planType,
                type = type,
                couponId = couponId,
                product = payMethod,
                orderNote = orderNote,
                extraData = extraData
            )
        )
        val state = response
        if (state is NetworkResult.Success) {
            // Fields are copied onto the response from the local goods and arguments before
            // emitting, so collectors receive them already set.
            state.data.productId = goods.productId
            state.data.payType = payType
            state.data.payMethod = orderNote ?: ""
            // A planType of 1 maps to "inapp". Any other value, including 0, maps to "subs".
            state.data.productType = if (goods.planType == 1) "inapp" else "subs"
            viewModel.purchaseEvents.emit(state.data)
            viewModel.setReady(false)
        } else if (state is NetworkResult.Error) {
            viewModel.messageState.value = state.message
            viewModel.rechargeEvents.emit(state.message)
            viewModel.setReady(false)
        } else if (state == NetworkResult.Loading) {
            viewModel.setReady(false)
        }
    }
}
