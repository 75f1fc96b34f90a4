/*
 * Immutable tab model; recommendIds and moduleBannerIds each hold several ids in one string.
 */
package com.zenritro.drama.app.module_classify.model

data class ClassifyTabItem(
    val id: Int,
    val title: String,
    val tabName: String,
    val topName: String,
    val rgb: String,
    val recommendIds: String,
    val moduleBannerIds: String
)
