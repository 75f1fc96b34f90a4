/*
 * Records a one-time cover exposure analytics event for a video, or forwards XML parsing work to
 * Wl.a, depending on an integer kind chosen at construction. The adapter-based kinds first add a
 * key to a set held on the adapter passed as receiver, so a key is tracked at most once while that
 * set holds it. Kinds 2 and 3 return whatever Wl.a returns, while every tracking branch returns
 * Unit.
 */
package app.mylist

import analytics2.EventTracker
import analytics2.PageType
import analytics2.TrackOptions
import analytics2.TrackPage
import androidx.appcompat.view.menu.D_2
import app.drama.exposure.SearchResultAdapter
import app.dispatch.StringUtils
import app.history.ui.HistoryAdapter
import app.history.ui.HistoryViewHolder
import app.res.StringResources
import com.inmobi.media.Wl
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import java.io.Serializable
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * The six fields are untyped, and each kind casts them to different types, so a receiver, key or
 * payload that does not match its kind throws ClassCastException when invoked.
 */
class CoverExposureAction(
    val receiver: Any?,
    val key: Any?,
    val extra: Any?,
    val item: Any?,
    val payload: Serializable?,
    val kind: Int,
) : () -> Any? {
    /**
     * Search-result form: the keyword goes into extra, the video into item, innerIndex into
     * payload, and kind is fixed to 1.
     */
    constructor(
        adapter: SearchResultAdapter,
        key: String,
        video: LibraryVideo,
        keyword: String,
        innerIndex: Int?
    ) : this(adapter, key, keyword, video, innerIndex, 1)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val adapter = receiver as LibraryVideoAdapter
            // Set.add returns false for a key already present, so a repeat exposure skips tracking
            // and just returns Unit.
            if (adapter.exposedKeys.add(key as String)) {
                val executor = EventTracker.executor
                val vid = PageType.MY_LIST_PROFILE
                val v = (extra as VideoItemViewHolder).itemView.context
                val name = v.getString(StringResources.mylist_title)
                // Copies the my-list page type with its display name taken from the localized
                // mylist_title string, read through the view holder's context.
                val tp = vid.copy(pageDisplayName = name)
                val lv = item as LibraryVideo
                // The event id combines vid, eid and the my-list prefix through joinKey, keeping
                // ids distinct per video and page.
                val s = StringUtils.joinKey(
                    lv.vid,
                    lv.eid,
                    "DramaCoverExpose-mylist-",
                    "-"
                )
                val options = TrackOptions(
                    schemaVersion = 12,
                    timeout = 800L,
                    timeoutProcess = 0L,
                    eventId = s
                ) 
                // Here inner_index is sent as a nullable Int, and keyword is always empty; a
                // payload that is not an Int throws.
                EventTracker.track("DramaCoverExpose", tp, properties = mapOf("vid" to lv.vid, "eid" to lv.eid, "keyword" to "", "inner_index" to payload as Int?), options = options)
            }
            Unit
        }
        1 -> {
            // Search results deduplicate on their own reportedKeys set, independent of the my-list
            // and history sets.
            val set2 = (receiver as SearchResultAdapter).reportedKeys
            val s2 = key as String
            if (set2.add(s2)) {
                // Tab, module and index fields are sent as fixed empty or zero values with a fixed
                // location, and inner_index is converted to a String, or null when payload is
                // null, unlike the other branches.
                EventTracker.track(
                    "DramaCoverExpose",
                    PageType.SEARCH_RESULT,
                    properties = mapOf(
                        "tab_id" to 0,
                        "tab_name" to "",
                        "tab_display_name" to "",
                        "location" to "推荐位",
                        "module_id" to "",
                        "module_name" to "",
                        "module_display_name" to "",
                        "module_category" to "",
                        "configure_id" to "",
                        "outer_index" to "",
                        "vid" to (item as LibraryVideo).vid,
                        "eid" to (item as LibraryVideo).eid,
                        "keyword" to extra as String?,
                        "inner_index" to (payload as Int?)?.toString()
                    ),
                    options = TrackOptions(schemaVersion = 12, timeout = 800L, timeoutProcess = 0L, eventId = D_2.p("DramaCoverExpose-search-result-", s2))
                )
            }
            Unit
        }
        2 -> {
            // Kinds 2 and 3 differ only in whether extra and item are a list and an object
            // reference or two boolean references.
            Wl.a(receiver as XmlPullParser, key as Wl, extra as List<*>, item as Ref.ObjectRef<*>, payload as List<*>)
        }
        3 -> {
            Wl.a(receiver as XmlPullParser, key as Wl, extra as Ref.BooleanRef, item as Ref.BooleanRef, payload as List<*>)
        }
        else -> {
            // Any kind other than 0 to 3 lands here and is treated as the history page,
            // deduplicating on the adapter's selectedKeys.
            val adapter = receiver as HistoryAdapter
            if (adapter.selectedKeys.add(key as String)) {
                val executor = EventTracker.executor
                val vid = PageType.HISTORY_PROFILE
                val v = (extra as HistoryViewHolder).itemView.context
                val name = v.getString(StringResources.history_title)
                val tp = vid.copy(pageDisplayName = name)
                val lv = item as LibraryVideo
                val s = StringUtils.joinKey(
                    lv.vid,
                    lv.eid,
                    "DramaCoverExpose-history-",
                    "-"
                )
                val options = TrackOptions(
                    schemaVersion = 12,
                    timeout = 800L,
                    timeoutProcess = 0L,
                    eventId = s
                ) 
                EventTracker.track("DramaCoverExpose", tp, properties = mapOf("vid" to lv.vid, "eid" to lv.eid, "keyword" to "", "inner_index" to payload as Int?), options = options)
            }
            Unit
        }
    }
}
