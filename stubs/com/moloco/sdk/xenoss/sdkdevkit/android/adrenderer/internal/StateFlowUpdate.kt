// Stands in for kotlinx.coroutines' StateFlowImpl.updateState as the Moloco SDK (not served) calls it
// on its state flows: k(expected, update) sets update when expected is null, otherwise only while
// the value equals expected, and tells whether it set it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.k(expected: Any?, update: T): Boolean {
    if (expected == null) {
        value = update
        return true
    }
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expected as T, update)
}
