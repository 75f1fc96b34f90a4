package modifiers

/** A Compose UI modifier chain. */
typealias UiModifier = androidx.compose.ui.Modifier
