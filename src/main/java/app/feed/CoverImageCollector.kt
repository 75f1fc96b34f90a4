/*
 * Feeds preload helper toast messages into the collector's kind 4 branch.
 */
package app.feed

/**
 * Suspends for as long as the flow keeps emitting.
 */
internal suspend fun ForYouFragment.collectCoverImages() { preloadHelper.toastMessage.collect(FeedFlowCollector(4, this)) }
