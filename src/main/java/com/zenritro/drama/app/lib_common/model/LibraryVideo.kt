/*
 * Gson-mapped record for one video entry, binding the snake_case JSON keys to camelCase properties
 * through @SerializedName. No property has a default, so Gson builds it without running the
 * constructor, and a key missing from the JSON leaves even a non-null property null.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class LibraryVideo(
    @SerializedName("vid") val vid: Int,
    @SerializedName("episode_num") val episodeNum: Int,
    @SerializedName("eid") val eid: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("video_name") val videoName: String,
    @SerializedName("pic_url") val picUrl: String,
    @SerializedName("episode_count") val episodeCount: Int,
    @SerializedName("cate_id") val cateId: Int,
    @SerializedName("cate_name") val cateName: String,
    @SerializedName("update_status") val updateStatus: String,
    @SerializedName("label") val label: Label?,
    @SerializedName("labels") val labels: List<Label>,
    @SerializedName("is_follow") val isFollow: Int,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("play_num") val playNum: String,
    @SerializedName("intro") val intro: String
) {
    companion object {
        /** The same video with [createdAt] (seconds) replaced. */
        @JvmStatic
        fun copy(video: LibraryVideo, createdAt: Long): LibraryVideo = video.copy(createdAt = createdAt)
    }
}
