/* Own-tree name for Compose's DelegatingNode: this tree's node.DelegatingModifierNode. */
package w0

typealias o_2 = node.DelegatingModifierNode
