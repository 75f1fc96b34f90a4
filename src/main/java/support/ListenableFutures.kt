package support

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.guava.asListenableFuture

/** Own-tree name for kotlinx-coroutines-guava's Deferred.asListenableFuture(). */
fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> = asListenableFuture()
