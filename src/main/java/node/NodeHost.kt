package node

/** The layout node a modifier chain belongs to (the own-tree layout node androidx.compose.ui.node.a_2). */
typealias NodeHost = androidx.compose.ui.node.a_2
