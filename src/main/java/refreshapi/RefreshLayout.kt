package refreshapi

/** Own-tree name for SmartRefreshLayout's com.scwang.smart.refresh.layout.api.RefreshLayout. */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
