/*
 * Posts the position, a country code and the offer id map as one parameter map, and returns the
 * recharge template list.
 */
package app.purchase

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.RechargeTemplateListResponse

suspend fun ApiService.offerPositionRequest(position: Int, countryCode: String, offerIds: Map<*, *>): ApiResponse<RechargeTemplateListResponse> {
    // Here the country code comes from the caller, not from BillingManager as in the other order
    // requests.
    val params = mapOf(
        "position" to position,
        "country_code" to countryCode,
        "offer_ids" to offerIds,
    )
    return postOfferPosition(params)
}
