/*
 * Gson-mapped payment option with an image, a method string and a numeric type.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class PayMethod(
    @SerializedName("img") val img: String = "",
    @SerializedName("pay_method") val payMethod: String = "",
    @SerializedName("pay_type") val payType: Int = 2
)
