package async

/** Own-tree name for kotlinx.coroutines.Job as the handle a launch returns. */
typealias CancellableHandle = kotlinx.coroutines.Job
