/*
 * Asks for the pay methods of one scene, posting the scene number together with the billing
 * manager's country code.
 */
package app.purchase

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.PayMethod
import app.billing2.BillingManager

suspend fun ApiService.sceneRequest(scene: Int): ApiResponse<List<PayMethod>> {
    val params = buildMap<String, Any?> {
        put("scene", scene)
        put("country_code", BillingManager.countryCode)
    }
    return postScene(params)
}
