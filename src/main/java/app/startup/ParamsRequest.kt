/*
 * Passes key, request and extra straight to the API's params fetch.
 */
package app.startup

import app.api.ApiService
import rc.I_2

internal suspend fun paramsRequest(
    key: String,
    request: I_2,
    extra: String,
    api: ApiService
) = api.fetchParams(key, request, extra)
