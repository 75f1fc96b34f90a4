/*
 * Binds a recommend block to a video card holder, but only while the holder's boundItem is still
 * this action's item. At most four videos are used. The first is the hero: it gets a
 * center-cropped, rounded cover, a click listener, exposure binding and player preparation. The
 * next three fill the sub cards. Afterwards, the playback coordinator stored as a tag on the
 * nearest ancestor RecyclerView is asked to schedule a refresh.
 */
package app.classify.feed

import android.view.View
import android.view.ViewParent
import androidx.appcompat.view.menu.D_2
import androidx.recyclerview.widget.RecyclerView
import app.classify.callback.RecyclerRefresher
import app.classify.callback.VideoCardHolder
import app.classify.ui.ViewIds
import app.image.options.RequestOptionsHelper
import app.image.transform.CenterCropTransform
import app.image.transform.RoundedCornersTransform
import app.video.VideoClickListener as ListAdapterHost
import app.profile.MultiClickListener
import app.text.StringHelpers
import app.exposure.ContentExposureUtil
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.b_2
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock

class CoverBindAction(
  private val holder: VideoCardHolder,
  private val expectedItem: Any,
  private val block: ClassifyRecommendBlock,
  private val moduleContext: TrackModuleContext,
  private val categoryId: Long,
  private val positionId: Long,
  private val onItemClick: ListAdapterHost,
) : () -> Unit {
  override fun invoke() {
    // Clearing boundItem after the identity check makes each queued bind run at most once.
    if (holder.boundItem !== expectedItem) return
    holder.boundItem = null
    if (holder.released) return
    val videos = block.videos.take(4)
    // A block with no videos hides the whole card.
    if (videos.isEmpty()) {
      holder.root.visibility = View.GONE
      return
    }
    holder.root.visibility = View.VISIBLE
    val heroVideo = videos[0]
    // 主封面
    val coverView = holder.coverView
    coverView.visibility = View.VISIBLE
    coverView.context.run {
      // The radius is 8 dp in pixels; at density 2.75 that is 22 px, used for all four corners.
      val radius = 8 * resources.displayMetrics.density
      b_2.b(this).c(this).i(heroVideo.coverPath)
        .a(
          RequestOptionsHelper.cornerOptions(
            u4.g_2(
              CenterCropTransform(),
              RoundedCornersTransform(radius, radius, radius, radius),
            ),
          ),
        ).A(coverView)
    }
    holder.clickOverlay.setOnClickListener(
      MultiClickListener(7, onItemClick, heroVideo, moduleContext),
    )
    // 曝光
    run {
      // The hero is reported at exposure position 1, and the sub cards are bound with 2, 3 and 4.
      val baseKey = moduleContext.buildDedupKey()
      val pos = ContentExposureUtil.buildRangeTag(categoryId, positionId)
      ContentExposureUtil.bindExposure(
        holder.clickOverlay, holder.coverView, heroVideo.vid, heroVideo.eid,
        moduleContext.toExposeExtras(1),
        D_2.m("-", heroVideo.vid, heroVideo.eid, StringHelpers.buildConcatenated("DramaCoverExpose-", baseKey, "-", pos, "-")),
      )
    }
    // 视频地址：为空则复位；与当前一致且已准备则只通知协调器；否则重新准备播放
    val nextUrl = heroVideo.filepath.takeIf { it.isNotBlank() }
    // A blank filepath counts as no video, and the player state is reset.
    if (nextUrl == null) {
      holder.cancelHide()
      holder.prepared = false
      holder.videoUrl = null
    } else if (nextUrl != holder.videoUrl || !holder.prepared) {
      // The player is re-prepared when the URL changed or nothing is prepared. The prepared flag
      // is set before prepare() is called.
      holder.videoUrl = nextUrl
      holder.prepared = true
      holder.player.run {
        stop()
        holder.cancelHide()
        setDataSource(UrlSource().apply {
          uri = nextUrl
        })
        prepare()
      }
    } else {
      // If the same URL is already prepared, the player is not restarted and only the coordinator
      // is notified.
      findCoordinator(holder.root)?.scheduleRefresh()
    }
    // 三个子封面
    holder.subCard1.run { VideoCardHolder.bindSubCard(this, videos.getOrNull(1), 2, moduleContext, categoryId, positionId, onItemClick) }
    holder.subCard2.run { VideoCardHolder.bindSubCard(this, videos.getOrNull(2), 3, moduleContext, categoryId, positionId, onItemClick) }
    holder.subCard3.run { VideoCardHolder.bindSubCard(this, videos.getOrNull(3), 4, moduleContext, categoryId, positionId, onItemClick) }
    findCoordinator(holder.root)?.scheduleRefresh()
  }

  /** 自 [view] 向上找到最近的 RecyclerView，取其上登记的播放协调器 */
  private fun findCoordinator(view: View): RecyclerRefresher? {
    var parent: ViewParent? = view.parent
    while (parent is View) {
      if (parent is RecyclerView) {
        // Only the nearest RecyclerView is consulted. A missing tag, or a tag of another type,
        // yields null and nothing is scheduled.
        return parent.getTag(ViewIds.classify_style10_playback_coordinator) as? RecyclerRefresher
      }
      parent = parent.parent
    }
    return null
  }
}
