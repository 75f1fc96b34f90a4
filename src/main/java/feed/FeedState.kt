package feed

import com.zenritro.drama.app.lib_common.model.FeedVideoItem

/** What the For You list shows: its rows in order. */
data class FeedState(
    val items: List<FeedVideoItem> = emptyList()
)
