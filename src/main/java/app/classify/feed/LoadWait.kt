/*
 * Cache entry that holds a pending DeferredResult, printed as Wait.
 */
package app.classify.feed

import app.deferred.DeferredResult

data class LoadWait(
    val deferred: DeferredResult
) : CacheEntry() {
    override fun toString(): String = "Wait(deferred=$deferred)"
}
