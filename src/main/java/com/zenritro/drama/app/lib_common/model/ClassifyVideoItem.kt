package com.zenritro.drama.app.lib_common.model

/**
 * 分类推荐视频项
 */
data class ClassifyVideoItem(
    val vid: Int,
    val eid: Int,
    val title: String,
    val englishName: String,
    val coverPath: String,
    val hotValue: String,
    val intro: String,
    val episodeTotal: Int,
    val updateStatus: String,
    val labelName: String,
    val playText: String,
    val autoTagName: String,
    val labels: List<String>,
    val ifFollow: Int,
    val filepath: String
)
