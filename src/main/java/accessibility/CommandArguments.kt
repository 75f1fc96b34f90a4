package accessibility

/** Own-tree name for the arguments an accessibility action gets (AccessibilityViewCommand.CommandArguments). */
typealias CommandArguments = androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
