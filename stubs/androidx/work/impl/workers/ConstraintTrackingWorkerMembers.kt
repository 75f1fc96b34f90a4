// Own-tree names for members of androidx.work's ConstraintTrackingWorker (work-runtime 2.7.1, served;
// the fields are package-private, so these accessors sit in its package): Y is its lock, Z whether
// the constraints went unmet, e0 its result future; on that future i sets a result and k a source.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

val ConstraintTrackingWorker.Y: Any
    get() = mLock

val ConstraintTrackingWorker.Z: Boolean
    get() = mAreConstraintsUnmet

val ConstraintTrackingWorker.e0: SettableFuture<ListenableWorker.Result>
    get() = mFuture

fun <V> SettableFuture<V>.i(value: V): Boolean = set(value)

fun <V> SettableFuture<V>.k(future: ListenableFuture<out V>): Boolean = setFuture(future)
