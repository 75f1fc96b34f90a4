/*
 * Wraps the feedback categories under the JSON key "list", defaulting to empty.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class FeedbackTypeListResponse(
    @SerializedName("list")
    var list: List<FeedbackType> = emptyList()
)
