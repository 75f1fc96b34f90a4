package accessibility

/** Own-tree name for androidx.core's AccessibilityViewCommand: [perform] runs an accessibility action on a view. */
typealias AccessibilityViewCommand = androidx.core.view.accessibility.AccessibilityViewCommand
