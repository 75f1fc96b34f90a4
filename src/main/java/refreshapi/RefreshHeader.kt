package refreshapi

/** Own-tree name for SmartRefreshLayout's com.scwang.smart.refresh.layout.api.RefreshHeader. */
typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
