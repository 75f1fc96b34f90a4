package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Own-tree name for lifecycle-runtime-ktx's repeatOnLifecycle(Lifecycle.State.STARTED, block)
 * called on a LifecycleOwner (a fragment).
 */
suspend fun LifecycleOwner.m(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
