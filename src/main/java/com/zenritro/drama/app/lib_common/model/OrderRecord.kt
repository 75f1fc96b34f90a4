/*
 * Gson-mapped order row whose defaults fill in any key the JSON omits.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class OrderRecord(
    @SerializedName("actual_price") var actualPrice: String = "",
    @SerializedName("amount") var amount: String = "",
    @SerializedName("bonus") var bonus: Int = 0,
    @SerializedName("coin") var coin: Int = 0,
    @SerializedName("created_at") var createdAt: Long = 0L,
    @SerializedName("currency") var currency: String = "",
    @SerializedName("order_num") var orderNum: String = "",
    @SerializedName("order_type") var orderType: Int = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("vip_type") var vipType: String = ""
)
