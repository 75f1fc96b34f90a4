package refreshapi

/** Own-tree name for SmartRefreshLayout's com.scwang.smart.refresh.layout.api.RefreshKernel. */
typealias RefreshKernel = com.scwang.smart.refresh.layout.api.RefreshKernel
