/*
 * Feeds global events into the collector's kind 1 follow branch.
 */
package app.feed

import app.events.GlobalEventsHolder

/**
 * Suspends for as long as the flow keeps emitting.
 */
internal suspend fun ForYouFragment.collectSelectionEvents() { GlobalEventsHolder.events.collect(FeedFlowCollector(1, this)) }
