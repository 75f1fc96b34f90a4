/*
 * Carries one user's account record as Gson reads it from JSON, with each property bound to its
 * snake_case key by SerializedName. Every parameter has a default, so Kotlin emits a no-argument
 * constructor, and keys missing from the body keep these defaults.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * The flags use mixed types: isVip is an Int while isVipExpired is a Boolean, so each must be
 * checked with its own type. The key for vipSubscriptionType is spelled vip_subcription_type. The
 * property can be renamed freely, but the key string must keep that exact spelling or the value
 * will not be read.
 */
data class UserInfo(
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("open_id")
    val openId: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("last_login_time")
    val lastLoginTime: Long = 0L,
    @SerializedName("last_login_ip")
    val lastLoginIp: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("balance")
    val balance: Double = 0.0,
    @SerializedName("balance_give")
    val balanceGive: Double = 0.0,
    @SerializedName("is_vip")
    val isVip: Int = 0,
    @SerializedName("vip_type")
    val vipType: Int = 0,
    @SerializedName("vip_expires_time")
    val vipExpiresTime: Long = 0L,
    @SerializedName("recharge_num")
    val rechargeNum: Int = 0,
    @SerializedName("recharge_amount")
    val rechargeAmount: Double = 0.0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("is_vip_expired")
    val isVipExpired: Boolean = false,
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("vip_subcription_type")
    val vipSubscriptionType: Int = 0,
    @SerializedName("vip_status")
    val vipStatus: Int = 0
)
