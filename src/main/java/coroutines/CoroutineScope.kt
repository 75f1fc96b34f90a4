package coroutines

/** Own-tree name for kotlinx.coroutines' CoroutineScope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
