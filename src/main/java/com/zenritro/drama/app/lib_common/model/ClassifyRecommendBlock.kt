/*
 * Holds one recommendation block of a category feed: display settings and its videos, with integer
 * flags turned into booleans by accessor methods.
 */
package com.zenritro.drama.app.lib_common.model

/**
 * 分类推荐区块
 */
data class ClassifyRecommendBlock(
    val id: Int,
    val mutuallyType: Int,
    val mutuallyTypeName: String,
    val name: String,
    val title: String,
    val listIcon: String,
    val bgImage: String,
    private val isWaterfall: Int,
    val cardSize: Int,
    private val isShowLabel: Int,
    val videos: List<ClassifyVideoItem>
) {
    /**
     * The style is derived from mutuallyType alone, through RecommendBlockStyle's fromCode.
     */
    fun getStyle(): RecommendBlockStyle = RecommendBlockStyle.Companion.fromCode(mutuallyType)
    /**
     * Only the value 1 counts as true, so 0, 2 or any other integer gives false; isShowLabel below
     * follows the same rule.
     */
    fun isWaterfall(): Boolean = isWaterfall == 1
    fun isShowLabel(): Boolean = isShowLabel == 1
}
