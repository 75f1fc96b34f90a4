/*
 * Pairs a label's name with its English name.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class Label(
    @SerializedName("english_name")
    val englishName: String,
    @SerializedName("name")
    val name: String
) {
    /**
     * Builds a label with both names blank.
     */
    constructor() : this("", "")
}
