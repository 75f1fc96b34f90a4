// Own-tree name for androidx.work's ListenableWorker.Result.Retry (served): q_2() is a retry result.
package androidx.work

fun q_2(): ListenableWorker.Result = ListenableWorker.Result.retry()
