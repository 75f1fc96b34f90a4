package androidx.recyclerview.widget

/** Own-tree name for PagerSnapHelper: snaps a paging list to one item per fling. */
typealias T_2 = PagerSnapHelper
