package app.keys

import app.common.util.SharedSettings
import com.zenritro.drama.app.lib_common.model.FeedVideoItem

/** The feed row's diff key: one drama at one episode (SharedSettings.feedItemKey). */
val FeedVideoItem.urlKey: String
    get() = SharedSettings.feedItemKey(this)
