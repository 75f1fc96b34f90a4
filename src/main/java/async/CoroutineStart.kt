package async

/** Own-tree name for kotlinx.coroutines.CoroutineStart. */
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
