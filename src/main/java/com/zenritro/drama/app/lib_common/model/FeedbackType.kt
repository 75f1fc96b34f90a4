/*
 * Describes one feedback category from JSON, with a local name, an English name and a sort value.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class FeedbackType(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("english_name")
    var englishName: String = "",
    @SerializedName("sort")
    var sort: Int = 0
)
