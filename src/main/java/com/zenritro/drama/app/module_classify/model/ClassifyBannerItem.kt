/*
 * Plain holder for one banner's image, text, jump target and ids.
 */
package com.zenritro.drama.app.module_classify.model

public data class ClassifyBannerItem(
    val id: Int,
    val imageUrl: String,
    val jumpType: Int,
    val jumpUrl: String,
    val title: String,
    val desc: String,
    val vid: Int,
    val eid: Int
)
