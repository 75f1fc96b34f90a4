/*
 * Creates a payment order while the ready flag is raised, then emits the response, filled in from
 * the chosen goods, on orderResults, or sends the error message to both the error and toast flows;
 * a Loading result does nothing.
 */
package app.recharge

import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.RechargeGoods

suspend fun RechargeViewModel.createOrderCoroutine(
    payType: Int,
    goods: RechargeGoods,
    sourceType: Int,
    couponId: Int?,
    currency: String?,
    billingToken: String?,
    productId: String?
) {
    setReady(true)
    val response = repository.createOrder(payType, goods.goodsId, goods.goodsType, sourceType, couponId, currency, productId, billingToken)
    setReady(false)
    when (response) {
        is NetworkResult.Success -> orderResults.emit(response.data.apply {
            this.productId = goods.productId
            this.payType = payType
            // payMethod takes the productId argument, not the goods' product id, with an empty
            // string for null.
            this.payMethod = productId ?: ""
            this.productType = if (goods.goodsType == 1) "inapp" else "subs"
        })

        is NetworkResult.Error -> {
            errorMessages.emit(response.message)
            toastMessages.emit(response.message)
        }

        NetworkResult.Loading -> Unit
    }
}
