/*
 * Loads the pay methods into vipBenefits and selects the first one only when nothing is selected
 * yet; a failed load changes nothing.
 */
package app.recharge

import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun RechargeViewModel.loadFirstTemplateCoroutine() {
    val response = repository.loadVipBenefits()
    if (response is NetworkResult.Success) {
        vipBenefits.value = response.data
        if (selectedBenefit.value == null) {
            selectedBenefit.value = response.data.firstOrNull()
        }
    }
}
