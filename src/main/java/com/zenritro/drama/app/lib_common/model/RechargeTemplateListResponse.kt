/*
 * Wraps the recharge templates that arrive under the JSON key "list".
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class RechargeTemplateListResponse(
    @SerializedName("list")
    val list: List<RechargeTemplate>
)
