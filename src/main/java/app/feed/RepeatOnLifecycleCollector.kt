/*
 * Passes the fragment and a FeedLaunchCoroutine built on it to X_2.m.
 */
package app.feed

import androidx.lifecycle.X_2

/**
 * The same fragment is passed both as the first argument and to the coroutine.
 */
internal suspend fun ForYouFragment.collectRepeatOnLifecycle() { X_2.m(this@collectRepeatOnLifecycle, FeedLaunchCoroutine(this@collectRepeatOnLifecycle)) }
