package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * The config answered by the params request at start. Absent keys keep these defaults; lang and
 * adScenes stay null when absent, which callers tell apart from an empty list.
 */
data class AppInitConfig(
    @SerializedName("gateway_pattern") val gatewayPattern: String = "",
    @SerializedName("lang") val lang: List<LanguageConfig>? = null,
    @SerializedName("ad_scenes") val adScenes: List<AdScene>? = null,
    @SerializedName("is_check") val isCheck: Int = 0,
    @SerializedName("check_mode") val checkMode: Int = 0,
    @SerializedName("hide_pay_method") val hidePayMethod: Int = 0,
    @SerializedName("package_hidden") val packageHidden: Int = 0,
    @SerializedName("user_agreement") val userAgreement: String? = null,
    @SerializedName("privacy_policy") val privacyPolicy: String? = null
)
