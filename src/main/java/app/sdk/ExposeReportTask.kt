/*
 * Holds one of three deferred calls behind a single invoke, with the case id fixed by whichever
 * public constructor is used. Ids 0 and 1 pass an XML parser, a Wl and two BooleanRefs to Wl.a
 * overloads. Id 2 sends a DramaCoverExpose event for a watch-history video. The generic fields
 * hold different values per id, so each branch casts them back in the order its constructor stored
 * them.
 */
package app.sdk

import analytics2.EventTracker
import analytics2.PageType
import analytics2.TrackOptions
import app.profile.WatchHistoryAdapter
import com.inmobi.media.Wl
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import java.io.Serializable
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * 曝光上报任务
 */
class ExposeReportTask private constructor(
  val id: Int,
  val owner: Any,
  val key: Serializable,
  val video: Any,
  val index: Any?
) : () -> Any? {

  constructor(adapter: WatchHistoryAdapter, w_2: String, video: LibraryVideo, position: Int?) :
      this(2, adapter, w_2, video, position)

  /**
   * Here wl is stored in index and ref1 in video, which is what the id 1 branch casts back.
   */
  constructor(parser: XmlPullParser, wl: Wl, ref: Ref.BooleanRef, ref1: Ref.BooleanRef) :
      this(1, parser, ref, ref1, wl)

  constructor(parser: XmlPullParser, ref: Ref.BooleanRef, wl: Wl, ref1: Ref.BooleanRef) :
      this(0, parser, ref, ref1, wl)

  override fun invoke(): Any? = when (id) {
    0 -> Wl.a(owner as XmlPullParser, key as Ref.BooleanRef, index as Wl, video as Ref.BooleanRef)
    1 -> Wl.a(owner as XmlPullParser, index as Wl, key as Ref.BooleanRef, video as Ref.BooleanRef)

    // 封面曝光上报，同一键只上报一次
    else -> {
      // When add returns false, the key was already recorded, and the branch returns Unit without
      // tracking.
      if (!(owner as WatchHistoryAdapter).reportedKeys.add(key as String)) {
        Unit
      } else {
        val video = video as LibraryVideo
        EventTracker.track(
          "DramaCoverExpose", PageType.PROFILE,
          properties = mapOf(
            "vid" to video.vid,
            "eid" to video.eid,
            "keyword" to "",
            "location" to "",
            "inner_index" to index as Int?
          ),
          options = TrackOptions(
            12,
            800L,
            0L,
            "DramaCoverExpose-profile-${video.vid}-${video.eid}"
          )
        )
        Unit
      }
    }
  }
}
