/*
 * Feeds episode events into the collector's kind 2 praise branch.
 */
package app.feed

import app.events.EpisodeEvents

/**
 * Suspends for as long as the flow keeps emitting.
 */
internal suspend fun ForYouFragment.collectItemStates() { EpisodeEvents.events.collect(FeedFlowCollector(2, this)) }
