/*
 * Gson-mapped login response holding the uid, the access and refresh tokens, expires_in and an
 * is_reg flag.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class LoginSession(
    @SerializedName("uid") val uid: String,
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("is_reg") val isReg: Boolean
) {
    fun getAuthHeader(): String {
        // A token that is empty or only whitespace yields an empty string rather than "Bearer ".
        return if (token.isBlank()) "" else "Bearer $token"
    }
}
