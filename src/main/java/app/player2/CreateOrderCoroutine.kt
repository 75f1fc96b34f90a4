/*
 * Creates a payment order on a background IO coroutine and routes the result into the
 * PlayerViewModel's state and event streams. The class is itself a suspend function of a
 * CoroutineScope. Its invoke builds a CreateOrderRequest from the captured goods and payment
 * values and sends it through callWithTokenRefresh. It then either adds purchase details to the
 * response and emits it, or reports the error. setReady(true) runs before the request, and
 * setReady(false) runs after each handled result.
 */
package app.player2

import app.purchase.CreateOrderRequest
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CreateOrderCoroutine(
    private val viewModel: PlayerViewModel,
    private val payType: Int,
    private val goods: RechargeGoods,
    private val tplId: Number,
    private val vid: Int?,
    private val eid: String?,
    private val payMethod: String?,
    private val redirect: Ref.ObjectRef<String?>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The scope argument goes unused and the work starts in a new IO scope, so invoke returns
    // before the order request completes.
    CoroutineScope(Dispatchers.IO).launch {
        viewModel.setReady(true)
        val response = viewModel.payRepository.apiExecutor.callWithTokenRefresh(
            CreateOrderRequest(
                payType = payType,
                packageId = goods.goodsId,
                orderType = goods.goodsType,
                tplId = tplId.toInt(),
                vid = vid,
                eid = eid,
                payMethod = payMethod,
                redirect = redirect.element
            )
        )
        val state = response
        if (state is NetworkResult.Success) {
            // The response is filled in with purchase details before it is emitted, so subscribers
            // get everything in one object.
            state.data.productId = goods.productId
            state.data.payType = payType
            // A null payMethod is stored as an empty string.
            state.data.payMethod = payMethod ?: ""
            // A goodsType of 1 maps to "inapp". Any other value, including 0, maps to "subs".
            state.data.productType = if (goods.goodsType == 1) "inapp" else "subs"
            viewModel.purchaseEvents.emit(state.data)
            viewModel.setReady(false)
        } else if (state is NetworkResult.Error) {
            // The error message goes to messageState and is also emitted on rechargeEvents.
            viewModel.messageState.value = state.message
            viewModel.rechargeEvents.emit(state.message)
            viewModel.setReady(false)
        } else if (state == NetworkResult.Loading) {
            viewModel.setReady(false)
        }
    }
  }
}
