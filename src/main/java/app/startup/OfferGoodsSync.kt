/*
 * Posts an empty map with token refresh and, on success, queries billing subscription details for
 * the returned list.
 */
package app.startup

import app.billing2.BillingManager
import com.zenritro.drama.app.lib_common.model.NetworkResult

internal suspend fun offerGoodsSync(session: AppStartupManager) {
    session.apiExecutor.callWithTokenRefresh { api ->
        api.postMap(emptyMap())
    }.let { result ->
        if (result is NetworkResult.Success) {
            val list = result.data.list
            // Skips the billing query when the returned list is empty.
            if (list.isNotEmpty()) {
                BillingManager.querySubscriptionDetails(list)
            }
        }
    }
}
