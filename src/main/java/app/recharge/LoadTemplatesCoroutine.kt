/*
 * Loads templates for the billing country and cached product details, keeps those of type 2, and
 * rebuilds the template list, the goods lookup map and the flat goods list, picking the first
 * goods if none is selected.
 */
package app.recharge

import app.billing2.BillingManager
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun RechargeViewModel.loadTemplatesCoroutine() {
    setReady(true)
    val response = repository.loadTemplates(2, BillingManager.countryCode, BillingManager.productDetailsCache)
    // Lowering the ready flag here keeps a failed load from leaving the page stuck in its loading
    // state.
    if (response !is NetworkResult.Success) {
        setReady(false)
        return
    }
    // Filter for recharge templates (type == 2)
    val rechargeTemplates = response.data.list.filter { it.type == 2 }

    templates = rechargeTemplates
    goodsTemplateMap = rechargeTemplates.flatMap { template ->
        template.goodsList.map { product ->
            GoodsKey(product.goodsId, product.goodsType) to template.tplId
        }
    }.toMap()

    goodsList.value = rechargeTemplates.flatMap { it.goodsList }
    reportManager.addToCartFromSession("")

    if (selectedTemplate.value == null) {
        selectedTemplate.value = goodsList.value.firstOrNull()
    }
    setReady(false)
}
