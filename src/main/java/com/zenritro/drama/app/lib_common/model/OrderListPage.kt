/*
 * Gson-mapped page of OrderRecord entries. The rows sit under "data" beside current_page,
 * last_page, per_page and total, and each defaults to zero or an empty list when missing.
 */
package com.zenritro.drama.app.lib_common.model

import com.google.gson.annotations.SerializedName

data class OrderListPage(
    @SerializedName("current_page") var currentPage: Int = 0,
    @SerializedName("data") var data: List<OrderRecord> = emptyList(),
    @SerializedName("last_page") var lastPage: Int = 0,
    @SerializedName("per_page") var perPage: Int = 0,
    @SerializedName("total") var total: Int = 0
)
