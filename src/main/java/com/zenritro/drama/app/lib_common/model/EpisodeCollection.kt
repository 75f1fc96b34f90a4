/*
 * Holds the episode data for one video: follow and praise state with counts, the last fragment id,
 * the episode list and optional video details.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * startPayNum and videoInfo read snake_case keys; every other field uses a key that matches its
 * own name.
 */
data class EpisodeCollection(
    @SerializedName("followNum") val followNum: Int,
    @SerializedName("ifFollow") val ifFollow: Boolean,
    @SerializedName("ifPraise") val ifPraise: Boolean,
    @SerializedName("lastFragmentId") val lastFragmentId: Int,
    @SerializedName("list") val list: List<PlayerEpisode>,
    @SerializedName("praiseNum") val praiseNum: Int,
    @SerializedName("start_pay_num") val startPayNum: Int,
    @SerializedName("video_info") val videoInfo: VideoDetail?
)
