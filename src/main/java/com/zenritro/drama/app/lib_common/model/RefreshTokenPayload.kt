/*
 * Carries a new token pair, and the wire key "expireAt" is read into the property expiresIn.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenPayload(
    @SerializedName("token") val token: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("expireAt") val expiresIn: Long
)
