package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * 单集简要信息
 */
data class EpisodeSummary(
    @SerializedName("id")
    val id: Int,
    @SerializedName("vid")
    val vid: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("filepath")
    val filepath: String,
    @SerializedName("snapshot_url")
    val snapshotUrl: String,
    @SerializedName("subtitle_url")
    val subtitleUrl: String
)
