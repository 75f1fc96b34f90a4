package refreshconstant

/** Own-tree name for SmartRefreshLayout's com.scwang.smart.refresh.layout.constant.RefreshState. */
typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
