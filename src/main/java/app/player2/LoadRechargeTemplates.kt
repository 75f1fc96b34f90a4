/*
 * Requests recharge offers for a channel type, country code and cached product details. It keeps
 * only templates of type 2 and publishes them, plus their flattened goods, to the view model.
 */
package app.player2

import android.widget.Toast
import app.analytics2.EventReporter
import app.billing2.BillingManager
import app.purchase.OfferPositionRequest
import app.res.StringResources
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.RechargeGoods

internal suspend fun loadRechargeTemplates(
    viewModel: PlayerViewModel,
    channelType: Int,
    needRefresh: Boolean
) {
    viewModel.setLoading(true)
    val countryCode = BillingManager.countryCode
    val cacheData = BillingManager.productDetailsCache
    when (val result = viewModel.payRepository.apiExecutor.callWithTokenRefresh(
        OfferPositionRequest(channelType, countryCode, cacheData)
    )) {
        is NetworkResult.Success -> {
            val templates = result.data.list.filter { it.type == 2 }
            viewModel.rechargeTemplates = templates
            // Maps each goods id and type pair to its template id. When the same pair appears in
            // several templates, toMap keeps the last one.
            viewModel.goodsIdMap = templates.flatMap { pkg ->
                pkg.goodsList.map { goods ->
                    GoodsKey(goods.goodsId, goods.goodsType) to pkg.tplId
                }
            }.toMap()
            // Flattens goods in template order, so templates with 3 and 2 goods give a list of 5.
            val allGoods = arrayListOf<RechargeGoods>()
            for (tpl in templates) {
                allGoods.addAll(tpl.goodsList)
            }
            viewModel.rechargeTemplatesState.value = allGoods
            val dramaId = viewModel.dramaId
            viewModel.reportManager.addToCartFromSession(
                if (dramaId > 0) dramaId.toString() else ""
            )
            // A non-empty list is sent together with needRefresh through eventChannel. An empty
            // list only shows a short toast.
            if (viewModel.rechargeTemplatesState.value.isNotEmpty()) {
                viewModel.eventChannel.emit(
                    viewModel.rechargeTemplatesState.value to needRefresh
                )
            } else {
                Toast.makeText(
                    viewModel.appContext,
                    viewModel.appContext.getString(StringResources.classify_empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
            viewModel.setLoading(false)
        }
        is NetworkResult.Error, NetworkResult.Loading -> {
            viewModel.setLoading(false)
        }
    }
}
