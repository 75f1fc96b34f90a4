package app.coroutines

/** Own-tree name for a launched kotlinx.coroutines.Job held to cancel it later. */
typealias CancellableHandle = kotlinx.coroutines.Job
