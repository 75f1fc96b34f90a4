/*
 * Gson-mapped page of LibraryVideo entries. Because every property has a default, keys absent from
 * the JSON keep zero and an empty list.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class LibraryVideoPage(
    @SerializedName("total") var total: Int = 0,
    @SerializedName("list") var list: List<LibraryVideo> = emptyList()
)
