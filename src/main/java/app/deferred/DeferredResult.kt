package app.deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Own-tree names for kotlinx.coroutines' Deferred / CompletableDeferred (a result shared by
 * concurrent waiters), as the block cache uses them.
 */
typealias DeferredResult = Deferred<Any?>

typealias DeferredResultImpl = CompletableDeferred<Any?>
