/*
 * Each class keeps one call's arguments in private fields and forwards them unchanged whenever it
 * is invoked with an ApiService. The executor that receives the object therefore decides when, and
 * how many times, the call is made. Results stay raw ApiResponse values, which the executor turns
 * into NetworkResult, as RechargeRequests shows.
 */
package app.purchase

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeTemplateListResponse
import com.zenritro.drama.app.lib_common.model.UserInfo

/**
 * Request objects for AuthRepository.callWithTokenRefresh; each one runs the matching ApiService
 * extension of this package.
 */
class ApiCallRequest : suspend (ApiService) -> ApiResponse<UserInfo> {
    /**
     * Takes no arguments, and each invoke makes a new call.
     */
    override suspend fun invoke(api: ApiService): ApiResponse<UserInfo> = api.apiCallRequest()
}

/** Scene 1 lists the pay methods. */
class SceneRequest(private val scene: Int) : suspend (ApiService) -> ApiResponse<List<PayMethod>> {
    /**
     * The scene number is passed through as given.
     */
    override suspend fun invoke(api: ApiService): ApiResponse<List<PayMethod>> = api.sceneRequest(scene)
}

/** A null offer map is sent as an empty one. */
class OfferPositionRequest(
    private val position: Int,
    private val countryCode: String,
    private val offerIds: Map<*, *>?,
) : suspend (ApiService) -> ApiResponse<RechargeTemplateListResponse> {
    /**
     * orEmpty turns a null map into an empty one, so the extension never receives null.
     */
    override suspend fun invoke(api: ApiService): ApiResponse<RechargeTemplateListResponse> =
        api.offerPositionRequest(position, countryCode, offerIds.orEmpty())
}

/**
 * The nullable fields vid, eid, payMethod and redirect are forwarded as null when absent, with no
 * defaults filled in.
 */
class CreateOrderRequest(
    private val payType: Int,
    private val packageId: Int,
    private val orderType: Int,
    private val tplId: Int,
    private val vid: Int?,
    private val eid: String?,
    private val payMethod: String?,
    private val redirect: String?,
) : suspend (ApiService) -> ApiResponse<CreateOrderResponse> {
    /**
     * The first four arguments are all Int, so swapping two of them still compiles. Their order
     * must match createOrder's parameters.
     */
    override suspend fun invoke(api: ApiService): ApiResponse<CreateOrderResponse> =
        api.createOrder(payType, packageId, orderType, tplId, vid, eid, payMethod, redirect)
}
