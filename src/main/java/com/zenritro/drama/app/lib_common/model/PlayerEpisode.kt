/*
 * Describes one playable episode as Gson reads it from JSON, with each property bound to its wire
 * key through @SerializedName. It covers playback and "pre" file paths, subtitles, the snapshot,
 * pay state with its coin count, and like counts.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * Most keys are snake_case, but praiseNum and ifPraise are camelCase on the wire. Kotlin
 * properties can be renamed only while each annotation string stays the same. The title, coverUrl
 * and description parameters have empty-string defaults.
 */
data class PlayerEpisode(
    @SerializedName("auto_filepath") val autoFilepath: String,
    @SerializedName("coin_count") val coinCount: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("filepath") val filepath: String,
    @SerializedName("pre_filepath") val preFilepath: String,
    @SerializedName("pre_auto_filepath") val preAutoFilepath: String,
    @SerializedName("pre_subtitle_url") val preSubtitleUrl: String,
    @SerializedName("height") val height: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("is_need_pay") val isNeedPay: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("snapshot_url") val snapshotUrl: String,
    @SerializedName("sort") val sort: Int,
    @SerializedName("subtitle_url") val subtitleUrl: String,
    @SerializedName("vid") val vid: Int,
    @SerializedName("praiseNum") val praiseNum: Int,
    @SerializedName("ifPraise") val ifPraise: Boolean,
    @SerializedName("title") val title: String = "",
    @SerializedName("cover_url") val coverUrl: String = "",
    @SerializedName("description") val description: String = "",
)
