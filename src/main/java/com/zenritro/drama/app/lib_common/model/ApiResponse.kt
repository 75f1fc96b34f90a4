package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every API answer. Code 200 is success; 100003 means the token expired (see
 * AuthRepository.callWithTokenRefresh). data may be absent on success.
 */
data class ApiResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 200
}
