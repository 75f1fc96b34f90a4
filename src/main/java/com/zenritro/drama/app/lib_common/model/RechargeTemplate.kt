/*
 * Groups a list of recharge goods under one template, read by Gson together with its id, type,
 * style and sort order.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * The is_promotion property keeps its wire-key spelling and holds an Int, not a Boolean.
 */
data class RechargeTemplate(
    @SerializedName("tpl_id") val tplId: Int,// 模板id
    @SerializedName("type") val type: Int,
    @SerializedName("style") val style: Int,
    @SerializedName("sort") val sort: Int,// 排序
    @SerializedName("payment_coin_give") val paymentCoinGive: Int,
    @SerializedName("goods_list") val goodsList: List<RechargeGoods>,
    @SerializedName("is_promotion") val is_promotion: Int// 是否首充模板
)
