package D0

/** Own-tree name for Compose's FontFamily.Resolver. */
typealias s_2 = androidx.compose.ui.text.font.FontFamily.Resolver
