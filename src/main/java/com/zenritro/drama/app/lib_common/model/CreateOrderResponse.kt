/*
 * Describes a created order as read by Gson: its identifiers, product, payment type and method,
 * and an optional nested payment result in CreateOrderPayResult.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case and camelCase, so each field names its own key.
 */
data class CreateOrderResponse(
    @SerializedName("order_no")
    var orderNo: String,

    @SerializedName("order_uuid")
    var orderUuid: String,

    @SerializedName("result")
    var result: CreateOrderPayResult? = null,

    @SerializedName("productId")
    var productId: String,

    @SerializedName("productType")
    var productType: String,

    @SerializedName("pay_type")
    var payType: Int = 0,

    @SerializedName("pay_method")
    var payMethod: String
)
