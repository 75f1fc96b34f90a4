/*
 * Each function builds one request object from app.purchase and hands it to
 * apiExecutor.callWithTokenRefresh, returning that NetworkResult unchanged. The functions keep no
 * state and add no handling of their own, so callers see exactly the Success or Error the executor
 * produces.
 */
package app.recharge

import app.purchase.ApiCallRequest
import app.purchase.CreateOrderRequest
import app.purchase.OfferPositionRequest
import app.purchase.SceneRequest
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeTemplateListResponse
import com.zenritro.drama.app.lib_common.model.UserInfo

/**
 * The top-up page's calls on its repository; each goes through the token-refreshing executor.
 */
suspend fun ApiExecutorService.fetchUserInfo(): NetworkResult<UserInfo> =
    apiExecutor.callWithTokenRefresh(ApiCallRequest())

/** The pay methods offered on the top-up page (scene 1). */
suspend fun ApiExecutorService.loadVipBenefits(): NetworkResult<List<PayMethod>> =
    apiExecutor.callWithTokenRefresh(SceneRequest(1))

/**
 * Narrows offerIds to Map<String, String>? for callers, although OfferPositionRequest accepts any
 * map.
 */
suspend fun ApiExecutorService.loadTemplates(
    position: Int,
    countryCode: String,
    offerIds: Map<String, String>?
): NetworkResult<RechargeTemplateListResponse> =
    apiExecutor.callWithTokenRefresh(OfferPositionRequest(position, countryCode, offerIds))

/**
 * goodsId becomes packageId and goodsType becomes orderType. The other arguments keep their names
 * and positions.
 */
suspend fun ApiExecutorService.createOrder(
    payType: Int,
    goodsId: Int,
    goodsType: Int,
    tplId: Int,
    vid: Int?,
    eid: String?,
    payMethod: String?,
    redirect: String?
): NetworkResult<CreateOrderResponse> =
    apiExecutor.callWithTokenRefresh(CreateOrderRequest(payType, goodsId, goodsType, tplId, vid, eid, payMethod, redirect))
