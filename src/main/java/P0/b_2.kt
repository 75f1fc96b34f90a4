package P0

/** Own-tree name for Compose's Density. */
typealias b_2 = androidx.compose.ui.unit.Density
