package app.feed

import com.zenritro.drama.app.R

/** The For You page's own view ids: the feed list and the empty/error text over it. */
object FeedViewIds {
    val feedRecyclerView: Int = R.id.feedRecyclerView
    val emptyView: Int = R.id.emptyView
}
