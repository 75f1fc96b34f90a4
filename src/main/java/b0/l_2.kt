/* Own-tree name for Compose's Modifier.Node: this tree's modifier.ModifierNode. */
package b0

typealias l_2 = modifier.ModifierNode
