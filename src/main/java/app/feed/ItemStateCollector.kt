package app.feed

import app.events.PraiseEventsHolder

/**
 * Praise events, kind 2, updating the matched item's flag and count.
 */
internal suspend fun ForYouFragment.collectItemStates() { PraiseEventsHolder.praiseEvents.collect(FeedFlowCollector(2, this)) }
