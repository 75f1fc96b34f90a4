/*
 * Holds a search reply read by Gson: a total count plus a list of LibraryVideo items.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("list")
    val list: List<LibraryVideo> = emptyList()
)
