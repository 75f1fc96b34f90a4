package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

/**
 * For You 列表分页结构
 */
data class ForYouFeed(
    @SerializedName("current_page")
    var currentPage: Int = 0,
    @SerializedName("per_page")
    var perPage: Int = 0,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("last_page")
    var lastPage: Int = 0,
    @SerializedName("data")
    var data: List<FeedVideoItem> = emptyList()
)
