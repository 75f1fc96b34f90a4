/*
 * Feeds the preload helper's loading flags into the collector's fallback branch.
 */
package app.feed

/**
 * Kind 5 reaches the else branch, which casts the value to Boolean.
 */
internal suspend fun ForYouFragment.collectLoadingState() { preloadHelper.loading.collect(FeedFlowCollector(5, this)) }
