package executors

/** Own-tree name for WorkManager's SerialExecutor: runs the wrapped executor's tasks one at a time, in order. */
typealias ExecutorWrapper = androidx.work.impl.utils.SerialExecutor
