package scopes

/** Own-tree name for kotlinx.coroutines' CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
