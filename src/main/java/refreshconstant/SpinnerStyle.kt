package refreshconstant

/** Own-tree name for SmartRefreshLayout's com.scwang.smart.refresh.layout.constant.SpinnerStyle. */
typealias SpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle
