/*
 * Forwards one multipart image part to ApiService.uploadFeedbackImage unchanged.
 */
package app.feedback2

import app.api.ApiService
import app.http.MultipartBody

internal suspend fun ApiService.sendRequest(multipartBody: MultipartBody) =
    uploadFeedbackImage(multipartBody)
