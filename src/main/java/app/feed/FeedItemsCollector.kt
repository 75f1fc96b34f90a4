/*
 * Feeds the preload helper's item lists into the collector's kind 0 branch.
 */
package app.feed

/**
 * Suspends for as long as the flow keeps emitting.
 */
internal suspend fun ForYouFragment.collectFeedItems() { preloadHelper.feedItems.collect(FeedFlowCollector(0, this)) }
