/*
 * Holds one video's detail record for Gson, with absent keys defaulting to zero, empty text or an
 * empty label list.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * playsNum is read as a String rather than a number, so it must be parsed before any arithmetic.
 */
data class VideoDetail(
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("cover_path")
    val coverPath: String = "",
    @SerializedName("english_name")
    val englishName: String = "",
    @SerializedName("episode_total")
    val episodeTotal: Int = 0,
    @SerializedName("pay_num")
    val payNum: Int = 0,
    @SerializedName("intro")
    val intro: String = "",
    @SerializedName("labels")
    val labels: List<Label> = emptyList(),
    @SerializedName("plays_num")
    val playsNum: String = "",
    @SerializedName("lang_code")
    val langCode: String = ""
)
