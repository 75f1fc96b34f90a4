package P0

/** Own-tree name for Compose's LayoutDirection. */
typealias l_2 = androidx.compose.ui.unit.LayoutDirection
