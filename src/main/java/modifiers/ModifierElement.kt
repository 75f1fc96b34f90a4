package modifiers

/** One element of a modifier chain (Compose's Modifier.Element). */
typealias ModifierElement = androidx.compose.ui.Modifier.Element
