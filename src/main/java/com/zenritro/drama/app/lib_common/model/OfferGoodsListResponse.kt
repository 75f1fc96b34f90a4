/*
 * Gson-mapped wrapper around a list of strings, which stays empty when the list key is absent.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class OfferGoodsListResponse(
    @SerializedName("list") var list: List<String> = emptyList()
)
