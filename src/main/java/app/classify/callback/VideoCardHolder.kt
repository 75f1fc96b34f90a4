/*
 * Binds a classification card: a main area with a cover and a muted preview played by a per-holder
 * AliPlayer, plus up to three sub-cards filled by the static bindSubCard. The constructor builds
 * and configures the player, sets a surface-texture listener on the texture view and an
 * attach-state listener on the root, and registers a lifecycle observer when the root is already
 * attached. updatePlayback starts or pauses the player and arms or disarms a delayed task on a
 * main-looper handler. release tears everything down once and unregisters the holder from a
 * coordinator stored as a tag on the enclosing RecyclerView. The flags prepared, released,
 * playing, visible and attachedToWindow are shared state that decides whether start may run.
 */
package app.classify.callback

import app.video.VideoClickListener as ListAdapterHost
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.D_2
import androidx.appcompat.view.menu.e_2
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import bitmaps.CenterCropTransform
import bitmaps.RoundedCornersTransform
import cards.SubCardHolder
import app.recharge.ui.ItemClickListener
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.bumptech.glide.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.X_2
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import app.classify.feed.TrackModuleContext
import io.bidmachine.media3.ui.v_2
import app.player.SurfaceTextureHandler
import requestoptions.RequestOptionsHelper
import app.classify.ui.ViewIds
import app.text.StringHelpers
import tracking.ExposureTracker
import transformations.MultiTransformation

/**
 * Holds a card with a muted video preview above three sub-cards.
 */
class VideoCardHolder(root: View) {
    /**
     * Output surface for the player; release detaches it from the player before releasing it.
     */
    @JvmField var surface: Surface? = null
    /**
     * Start in updatePlayback is skipped until this is true.
     */
    @JvmField var prepared = false
    /**
     * Set once by release; after that updatePlayback and any further release return at once.
     */
    @JvmField var released = false
    /**
     * Last requested playback state; updatePlayback compares against it, so repeated calls with
     * the same value do nothing.
     */
    @JvmField var playing = false
    @JvmField var videoUrl: String? = null
    @JvmField var lifecycleObserver: X_2? = null
    @JvmField var lifecycle: Lifecycle? = null
    @JvmField var boundItem: Any? = null
    @JvmField val root: View
    @JvmField val mainCardContainer: View
    @JvmField val coverView: ImageView
    @JvmField val clickOverlay: View
    @JvmField val subCard1: SubCardHolder
    @JvmField val subCard2: SubCardHolder
    @JvmField val subCard3: SubCardHolder
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    @JvmField val handler: Handler
    /**
     * Posted 30 seconds after a start by scheduleHide and removed by cancelHide.
     */
    @JvmField val timeoutTask: v_2
    @JvmField val player: AliPlayer
    /**
     * Starts true in the constructor; start also needs prepared and attachedToWindow.
     */
    @JvmField var visible = false
    /**
     * Set in the constructor only if the root is already attached at that point.
     */
    @JvmField var attachedToWindow = false

    init {
        this.root = root
        mainCardContainer = root.findViewById(ViewIds.mainCardContainer)
        coverView = root.findViewById(ViewIds.mainCoverView)
        val textureView = root.findViewById<TextureView>(ViewIds.mainPlayerSurfaceView)
        clickOverlay = root.findViewById(ViewIds.mainClickOverlayView)
        subCard1 = SubCardHolder(root.findViewById(ViewIds.subCard1))
        subCard2 = SubCardHolder(root.findViewById(ViewIds.subCard2))
        subCard3 = SubCardHolder(root.findViewById(ViewIds.subCard3))
        handler = Handler(Looper.getMainLooper())
        timeoutTask = v_2(this, 15)
        // Autoplay is off, so the player runs only when updatePlayback calls start; sound is
        // muted, looping is off, and the video fills the view by cropping to keep its aspect.
        player = AliPlayerFactory.createAliPlayer(root.context).apply {
            setAutoPlay(false)
            setMute(true)
            setLoop(false)
            setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            setOnPreparedListener(PlayerCallbacks(this@VideoCardHolder, this))
            setOnRenderingStartListener(HolderCallbacks(this@VideoCardHolder))
            setOnCompletionListener(PlayerCallbacks(this, this@VideoCardHolder))
            setOnErrorListener(HolderCallbacks(this@VideoCardHolder))
        }
        visible = true
        // Not opaque, so the texture view paints no solid background of its own.
        textureView.isOpaque = false
        textureView.setSurfaceTextureListener(SurfaceTextureHandler(this, 2))
        root.addOnAttachStateChangeListener(e_2(this, 4))
        // An attach listener only fires on later attaches, so a root that is already attached
        // registers its lifecycle observer here.
        if (root.isAttachedToWindow) {
            attachedToWindow = true
            observeLifecycle()
        }
    }

    companion object {

        /**
         * Fills one sub-card from item, or hides it when item is null, and wires its click and
         * exposure tracking; position and moduleContext feed both the click listener and the
         * exposure extras.
         */
        @JvmStatic
        fun bindSubCard(
            card: SubCardHolder,
            item: ClassifyVideoItem?,
            position: Int,
            moduleContext: TrackModuleContext,
            rangeStart: Long,
            rangeEnd: Long,
            owner: ListAdapterHost
        ) {
            // A null item hides the card and clears its click listener, so a reused view keeps no
            // stale handler.
            if (item == null) {
                (card.container as View).visibility = View.GONE
                (card.container as View).setOnClickListener(null)
                return
            }
            (card.container as View).visibility = View.VISIBLE
            val view = card.cover as ImageView
            val ctx = view.context
            val url = item.coverPath
            // Corner radius of 8 dp in pixels: at density 3.0 this is 24 px, used for all four
            // corners.
            val cornerPx = 8 * ctx.resources.displayMetrics.density
            // Loads the cover from coverPath into the cover view with the center-crop and
            // rounded-corner transforms combined.
            b_2.b(ctx).c(ctx).i(url)
                .a(
                    RequestOptionsHelper.transformOptions(
                        MultiTransformation(
                            CenterCropTransform(),
                            RoundedCornersTransform(cornerPx, cornerPx, cornerPx, cornerPx)
                        )
                    )
                )
                .A(view)
            val s = item.title
            (card.title as TextView).text = s
            // First label that is not blank, trimmed. For labels ["  ", " Hot "] it yields "Hot";
            // with no such label it yields an empty string, which hides the label view.
            val firstLabel = item.labels.firstOrNull { !it.isBlank() }?.trim() ?: ""
            val labelView = card.label as TextView
            labelView.visibility = if (firstLabel.isBlank()) View.GONE else View.VISIBLE
            // Text is set only when the label is shown; a hidden label keeps its old text.
            if (!firstLabel.isBlank()) {
                labelView.text = firstLabel
            }
            (card.container as View).setOnClickListener(ItemClickListener(owner, item, moduleContext, position))
            val dedupKey = moduleContext.buildDedupKey()
            val keyRange = ExposureTracker.formatRange(rangeStart, rangeEnd)
            val vid = item.vid
            val eid = item.eid
            val extras = moduleContext.toExposeExtras(position)
            // The exposure key is built from vid, eid and a text made of DramaCoverExpose-, the
            // module dedup key and the formatted range.
            val exposeKey = D_2.m(
                "-",
                item.vid,
                item.eid,
                StringHelpers.buildConcatenated("DramaCoverExpose-", dedupKey, "-", keyRange, "-")
            )
            // Exposure is tracked on this card's container and cover views.
            ExposureTracker.trackExpose(
                card.container as View, card.cover as ImageView, vid, eid,
                extras,
                exposeKey
            )
        }
    }

    /**
     * Does nothing if an observer is already registered or no lifecycle owner is found from the
     * root; the observer and its lifecycle are kept so release can remove it.
     */
    fun observeLifecycle() {
        if (lifecycleObserver != null) return
        val owner = androidx.lifecycle.X_2.f(root) ?: return
        val observer = X_2(this, 2)
        owner.lifecycle.addObserver(observer)
        lifecycleObserver = observer
        lifecycle = owner.lifecycle
    }

    fun cancelHide() {
        // Drops any pending post of timeoutTask.
        handler.removeCallbacks(timeoutTask)
    }

    fun release() {
        val player: IPlayer = player
        if (released) return
        // Walks up the parent chain to the nearest RecyclerView, whose tag may hold the playback
        // coordinator.
        var parent = root.parent
        var rv: RecyclerView? = null
        while (parent is View) {
            if (parent is RecyclerView) {
                rv = parent
                break
            }
            parent = parent.parent
        }
        val coordinator = rv?.getTag(ViewIds.classify_style10_playback_coordinator) as? RecyclerRefresher
        if (coordinator != null) {
            // Only a holder still registered with the coordinator is paused and triggers a
            // refresh; updatePlayback runs here before released is set, so it can still pause.
            val removed = coordinator.listeners.remove(this)
            if (removed) {
                updatePlayback(false)
                coordinator.scheduleRefresh()
            }
        }
        // Resets the bound state so no later callback sees an item or URL.
        playing = false
        released = true
        boundItem = null
        videoUrl = null
        prepared = false
        cancelHide()
        // Errors from stop and release are swallowed so teardown goes on; the surface is detached
        // from the player before it is released.
        runCatching { player.stop() }
        player.setSurface(null)
        surface?.release()
        surface = null
        runCatching { player.release() }
        // Removing the observer keeps the lifecycle from holding on to this holder.
        lifecycleObserver?.let { o -> lifecycle?.removeObserver(o) }
        lifecycleObserver = null
        lifecycle = null
    }

    fun scheduleHide() {
        // Cancelling first keeps at most one pending timeoutTask, so each start restarts the 30
        // second delay.
        cancelHide()
        handler.postDelayed(timeoutTask, 30_000L)
    }

    fun updatePlayback(play: Boolean) {
        // A call with the current state, or any call after release, does nothing.
        if (released || playing == play) return
        // playing records the request even when start is skipped below, so a later
        // updatePlayback(true) returns early until play has been set false.
        playing = play
        val player: IPlayer = player
        if (play) {
            // Start needs prepared, attached and visible; for example, before preparation this
            // call only sets playing.
            if (!released && prepared && attachedToWindow && visible && play) {
                player.start()
                scheduleHide()
            }
        } else {
            if (!released) {
                // Pausing also cancels the pending timed task.
                cancelHide()
                player.pause()
            }
        }
    }
}
