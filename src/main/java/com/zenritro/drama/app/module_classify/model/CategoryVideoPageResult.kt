/*
 * One page of category videos with paging counters; the integer isWaterfall is exposed as a
 * boolean.
 */
package com.zenritro.drama.app.module_classify.model

import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem

public data class CategoryVideoPageResult(
    val currentPage: Int,
    val lastPage: Int,
    val perPage: Int,
    val total: Int,
    val title: String,
    val mutuallyType: Int?,
    val mutuallyTypeName: String,
    val isWaterfall: Int,
    val videos: ArrayList<ClassifyVideoItem>
) {
    /**
     * Only exactly 1 gives true.
     */
    val useWaterfall: Boolean
        get() = isWaterfall == 1
}
