package app.coroutines

/** Own-tree name for kotlinx.coroutines.Job as something that can be cancelled. */
typealias Cancellable = kotlinx.coroutines.Job
