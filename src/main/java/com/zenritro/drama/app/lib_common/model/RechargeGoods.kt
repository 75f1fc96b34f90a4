/*
 * Holds one purchasable recharge item as Gson parses it. It carries coin and bonus amounts,
 * optional VIP terms, an integer price, and prices as strings in the current payment currency.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields coin, coinGive, vipDays, vipType, virtualPriceRatio, paymentCoinGive and
 * discountPrice are typed to accept a missing or null value, so readers must handle null.
 * localPrice and discountPrice are strings, while price and priceGive are integers.
 */
data class RechargeGoods(
    @SerializedName("coin") val coin: Int?,
    @SerializedName("coin_give") val coinGive: Int?,
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("goods_type") val goodsType: Int,
    @SerializedName("is_highlight") val isHighlight: Int,
    @SerializedName("marker_text") val markerText: String, // 标签
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Int,
    @SerializedName("price_give") val priceGive: Int,
    @SerializedName("product_id") val productId: String,
    @SerializedName("prompt_text") val promptText: String,
    @SerializedName("sort") val sort: Int, // 排序
    @SerializedName("vip_days") val vipDays: Int?, // vip天数
    @SerializedName("vip_type") val vipType: Int?,
    @SerializedName("virtual_price_ratio") val virtualPriceRatio: Int?,
    @SerializedName("payment_coin_give") val paymentCoinGive: Int?,
    @SerializedName("currency") val currency: String, // 货币
    @SerializedName("currency_symbol") val currencySymbol: String,
    @SerializedName("discount_price") val discountPrice: String?, // 当前支付货币 折后价
    @SerializedName("local_price") val localPrice: String // 当前支付货币价格
)
