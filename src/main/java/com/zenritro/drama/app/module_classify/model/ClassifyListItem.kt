/*
 * Sealed set of row models for the classify list. Each variant carries what its row displays plus
 * a stableId, which most variants default from their content; GridRow has no default, so the
 * caller must supply one.
 */
package com.zenritro.drama.app.module_classify.model

import app.classify.feed.BlockState

import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem

/**
 * 分类页列表项模型；stableId 为各项的稳定标识。
 */
internal sealed interface ClassifyListItem {
    /**
     * GridHeader and Footer use fixed defaults, so two instances of either share an id unless one
     * is passed explicitly.
     */
    val stableId: String

    data class Banner(
        val banner: ClassifyModuleBanner,
        override val stableId: String = "banner_${banner.id}"
    ) : ClassifyListItem

    /**
     * The id defaults to blockKey, so sections with equal keys get equal ids.
     */
    data class RecommendBlockSection(
        val block: ClassifyRecommendBlock,
        val blockKey: String,
        val blockState: BlockState,
        val blockExposeGeneration: Long,
        override val stableId: String = blockKey
    ) : ClassifyListItem

    data class GridHeader(
        val title: String,
        val moduleCategory: String?,
        override val stableId: String = STABLE_GRID_HEADER
    ) : ClassifyListItem {
        internal companion object {
            internal const val STABLE_GRID_HEADER = "grid_header"
        }
    }

    /**
     * Either side may be null, allowing a half-filled row.
     */
    data class GridRow(
        val rowIndex: Int,
        val left: ClassifyVideoItem?,
        val right: ClassifyVideoItem?,
        override val stableId: String
    ) : ClassifyListItem

    /**
     * The default id mixes vid, eid and position. For example, vid 7, eid 3 and index 2 give
     * "grid_card_7_3_2", so the same video at two positions stays distinct.
     */
    data class GridCard(
        val cardIndex: Int,
        val item: ClassifyVideoItem,
        val useWaterfall: Boolean,
        override val stableId: String = "grid_card_${item.vid}_${item.eid}_" + cardIndex
    ) : ClassifyListItem

    data class Footer(
        val hasMore: Boolean,
        val isLoadingMore: Boolean,
        override val stableId: String = "footer"
    ) : ClassifyListItem
}
