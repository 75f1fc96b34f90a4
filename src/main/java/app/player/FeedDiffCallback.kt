/*
 * Tells DiffUtil how two lists of feed items or episodes relate, so a RecyclerView adapter can
 * apply minimal updates. The comparison methods treat items as PlayerEpisode when mode is 0 and as
 * FeedVideoItem otherwise, keyed by urlKey or by the episode key function. The key-count maps are
 * built when the callback is constructed. Identity checks use them to decide whether a key is
 * unique enough to match across positions. Change payloads name which part of a row changed, so a
 * holder can rebind only that part.
 */
package app.player

import androidx.recyclerview.widget.DiffUtil
import app.keys.urlKey
import com.zenritro.drama.app.lib_common.model.FeedVideoItem
import com.zenritro.drama.app.lib_common.model.PlayerEpisode

class FeedDiffCallback(
    private val mode: Int,
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    /**
     * Each map counts how often a key occurs, and it is computed once at construction. The lists
     * must not be changed while DiffUtil runs, or the counts no longer match their contents.
     */
    private val oldCounts: Map<String, Int> = if (mode == 1) {
        oldList.groupingBy { (it as FeedVideoItem).urlKey }.eachCount()
    } else {
        oldList.groupingBy { com.facebook.appevents.j_2.e(it as PlayerEpisode) }.eachCount()
    }

    private val newCounts: Map<String, Int> = if (mode == 1) {
        newList.groupingBy { (it as FeedVideoItem).urlKey }.eachCount()
    } else {
        newList.groupingBy { com.facebook.appevents.j_2.e(it as PlayerEpisode) }.eachCount()
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Relies on the items' own equals. When it reports a difference for two items with the same
     * identity, DiffUtil asks getChangePayload for a partial update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (mode != 0) {
            val oldItem = oldList[oldItemPosition] as FeedVideoItem
            val newItem = newList[newItemPosition] as FeedVideoItem
            val oldKey = oldItem.urlKey
            val newKey = newItem.urlKey
            if (oldKey != newKey) {
                return false
            }
            // Keys that occur more than once only match at the same position.
            val oldKeyCount = oldCounts[oldKey] ?: 0
            val newKeyCount = newCounts[newKey] ?: 0
            // Example: old keys [a, b, a] and new keys [a, a] give key a a count of 2 in both
            // lists. Old 0 therefore matches only new 0, and old 2 matches nothing, because new
            // has no position 2.
            val requiresPositionCheck = oldKeyCount > 1 || newKeyCount > 1
            return !requiresPositionCheck || oldItemPosition == newItemPosition
        } else {
            val oldItem = oldList[oldItemPosition] as PlayerEpisode
            val newItem = newList[newItemPosition] as PlayerEpisode
            val oldKey = com.facebook.appevents.j_2.e(oldItem)
            val newKey = com.facebook.appevents.j_2.e(newItem)
            if (oldKey != newKey) {
                return false
            }
            val oldKeyCount = oldCounts[oldKey] ?: 0
            val newKeyCount = newCounts[newKey] ?: 0
            val requiresPositionCheck = oldKeyCount > 1 || newKeyCount > 1
            return !requiresPositionCheck || oldItemPosition == newItemPosition
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        if (mode != 0) {
            val oldItem = oldList[oldItemPosition] as FeedVideoItem
            val newItem = newList[newItemPosition] as FeedVideoItem
            val oldKey = oldItem.urlKey
            val newKey = newItem.urlKey
            if (oldKey != newKey) {
                return null
            }
            // Only praise state, praise count and follow state produce a payload. Any other
            // content difference returns null, which RecyclerView treats as a full rebind of the
            // row.
            val needUpdateActions = oldItem.ifPraise != newItem.ifPraise ||
                    oldItem.praiseNum != newItem.praiseNum ||
                    oldItem.ifFollow != newItem.ifFollow
            return if (needUpdateActions) "payload_actions" else null
        } else {
            val oldItem = oldList[oldItemPosition] as PlayerEpisode
            val newItem = newList[newItemPosition] as PlayerEpisode
            val oldKey = com.facebook.appevents.j_2.e(oldItem)
            val newKey = com.facebook.appevents.j_2.e(newItem)
            if (oldKey != newKey) {
                return null
            }
            // The lock state is checked first, so when both the lock and the praise data change,
            // only "payload_lock_state" is returned.
            return when {
                oldItem.isNeedPay != newItem.isNeedPay -> "payload_lock_state"
                oldItem.ifPraise != newItem.ifPraise || oldItem.praiseNum != newItem.praiseNum -> "payload_actions"
                else -> null
            }
        }
    }
}
