/*
 * Holds the payment step of a created order, read by Gson from url, request_id and is_encrypt
 * keys.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class CreateOrderPayResult(
    @SerializedName("url")
    var url: String,

    @SerializedName("request_id")
    var requestId: String,

    @SerializedName("is_encrypt")
    var isEncrypt: Int = 0
)
