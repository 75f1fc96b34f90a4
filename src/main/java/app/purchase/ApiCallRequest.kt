package app.purchase

import api.ApiService

/**
 * Sends the call with no parameters of its own.
 */
suspend fun ApiService.apiCallRequest(): Any? {
    return postApiCall()
}
