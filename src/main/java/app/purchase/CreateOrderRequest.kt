/*
 * Builds the parameter map for creating an order and posts it, adding the billing country code and
 * only those optional fields that carry a value.
 */
package app.purchase

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import app.billing2.BillingManager

suspend fun ApiService.createOrder(
    payType: Int,
    packageId: Int,
    orderType: Int,
    tplId: Int,
    vid: Int?,
    eid: String?,
    payMethod: String?,
    redirect: String?,
): ApiResponse<CreateOrderResponse> {
    // The four required ids are always put, even when zero.
    val params = buildMap<String, Any?> {
        put("pay_type", payType)
        put("package_id", packageId)
        put("order_type", orderType)
        put("tpl_id", tplId)
        put("country_code", BillingManager.countryCode)
        // vid is sent whenever non-null, even 0; the string fields are left out when null, empty
        // or whitespace only, e.g. eid = " " is not sent.
        if (vid != null) put("vid", vid)
        if (!eid.isNullOrBlank()) put("eid", eid)
        if (!payMethod.isNullOrBlank()) put("pay_method", payMethod)
        if (!redirect.isNullOrBlank()) put("redirect", redirect)
    }
    return postOrder(params)
}
