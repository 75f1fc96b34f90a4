/*
 * Immutable model of a video and episode, with episode position and play-count text.
 */
package com.zenritro.drama.app.module_classify.model

data class RecentWatchItem(
    val vid: Int,
    val eid: Int,
    val videoName: String,
    val picUrl: String,
    val episodeNum: Int,
    val episodeCount: Int,
    val playNum: String
)
