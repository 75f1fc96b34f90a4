/*
 * Feeds preload helper error messages into the collector's kind 3 branch.
 */
package app.feed

/**
 * Suspends for as long as the flow keeps emitting.
 */
internal suspend fun ForYouFragment.collectErrorMessages() { preloadHelper.errorMessage.collect(FeedFlowCollector(3, this)) }
