package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * One ad scene of the init config ("launchcold", "launchhot", "playerexit", "episodeswitch"...).
 * show_rule keeps the raw rule map; UiHelper.getAdInterval reads its "ad_interval".
 */
data class AdScene(
    @SerializedName("scene_code") val sceneCode: String = "",
    @SerializedName("is_enable") val isEnable: Int = 0,
    @SerializedName("show_rule") val show_rule: Map<String, Any?>? = null,
    @SerializedName("ad_scene_id") val adSceneId: String = ""
)
