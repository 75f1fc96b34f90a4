/*
 * Immutable model for one classify module, with its banner items in order.
 */
package com.zenritro.drama.app.module_classify.model

data class ClassifyModuleBanner(
    val id: Int,
    val type: Int,
    val typeName: String,
    val name: String,
    val bannerTitle: String,
    val rgb: String,
    val banners: List<ClassifyBannerItem>
)
