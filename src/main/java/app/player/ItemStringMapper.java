/*
 * Supplies a key function and a source for Kotlin's grouping operations over episodes or feed
 * items. Kind 0 keys each PlayerEpisode through j_2.e, and any other kind keys each FeedVideoItem
 * through SharedSettings.feedItemKey.
 */
package app.player;

import com.zenritro.drama.app.lib_common.model.FeedVideoItem;
import com.zenritro.drama.app.lib_common.model.PlayerEpisode;

import app.common.util.SharedSettings;

import java.util.Iterator;

import kotlin.collections.Grouping;

/**
 * Groups episodes or feed items by a string key.
 */
public final class ItemStringMapper implements Grouping {

    public final int kind;
    public final Iterable source;

    public ItemStringMapper(Iterable source, int caller) {
        this.kind = caller;
        this.source = source;
    }

    @Override
    public final String keyOf(Object item) {
        switch (kind) {
            case 0:
                PlayerEpisode episode = (PlayerEpisode) item;
                return com.facebook.appevents.j_2.e(episode);

            default:
                FeedVideoItem feedItem = (FeedVideoItem) item;
                return SharedSettings.feedItemKey(feedItem);
        }
    }

    @Override
    public final Iterator sourceIterator() {
        // A fresh iterator per call lets the grouping run more than once, as long as the Iterable
        // itself can be iterated repeatedly.
        return source.iterator();
    }
}
