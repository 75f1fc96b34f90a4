package com.scwang.smart.refresh.layout

/**
 * Own-tree name for SmartRefreshLayout.RefreshKernelImpl, the kernel a header receives in
 * onInitialized; its refreshLayout is the SmartRefreshLayout it belongs to.
 */
typealias l_2 = SmartRefreshLayout.RefreshKernelImpl
