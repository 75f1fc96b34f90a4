package app.purchase

import api.ApiService

/**
 * The country code comes from the caller, not from BillingManager.
 */
suspend fun ApiService.offerPositionRequest(position: Int, countryCode: String, offerIds: Map<*, *>): Any? {
    val params = mapOf(
        "position" to position,
        "country_code" to countryCode,
        "offer_ids" to offerIds,
    )
    return postOfferPosition(params)
}
