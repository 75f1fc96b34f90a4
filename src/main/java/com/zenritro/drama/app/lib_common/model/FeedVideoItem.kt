/*
 * Holds one video entry that Gson fills from JSON, mapping snake_case keys onto properties, with a
 * nullable episode summary and a list of labels. Follow and praise states arrive as integer flags
 * and are read through the two boolean properties below.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * Feed 单条视频数据（用于 For You 列表）
 */
data class FeedVideoItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("cover_snapshot_path")
    val coverSnapshotPath: String,
    @SerializedName("hot_value")
    val hotValue: String,
    @SerializedName("intro")
    val intro: String,
    @SerializedName("episode_total")
    val episodeTotal: Int,
    @SerializedName("episode")
    val episode: EpisodeSummary?,
    @SerializedName("if_follow")
    val ifFollow: Int,
    @SerializedName("praise_num")
    val praiseNum: Int,
    @SerializedName("if_praise")
    val ifPraise: Int,
    @SerializedName("labels")
    val labels: List<Label>,
    @SerializedName("play_num")
    val playNum: String
) {
    /**
     * Only a value of exactly 1 counts as followed; 0 or any other number gives false.
     */
    val isFollowed: Boolean
        get() = ifFollow == 1
    /**
     * The praise flag follows the same rule: 1 gives true, anything else false.
     */
    val isPraised: Boolean
        get() = ifPraise == 1
}
