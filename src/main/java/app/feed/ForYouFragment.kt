/*
 * Runs a vertically snapping feed of short episodes in which one list player, one TextureView and
 * one subtitle view are shared by all rows and moved into whichever row is current. Feed emissions
 * from the view model replace feedItems and post scrollCheckRunnable, which calls onSnapChanged;
 * that picks the current index, moves the views with attachPlayerView, preloads nearby covers,
 * asks for the next page near the end, and calls playIndex to switch the player's source. Playback
 * needs the views in place first and then an attached surface; when either is missing, the request
 * is retried on a later frame or left pending. Lifecycle callbacks set isPageVisible, pause
 * playback and detach the surface. Analytics events mark the start, stop and finish of each watch
 * session.
 */
package app.feed

import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.a0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.T_2
import app.classify.ui.BaseVideoFragment
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IListPlayer
import com.aliyun.player.IPlayer
import com.bumptech.glide.Glide
import com.cicada.player.utils.webVtt.VttSubtitleView
import com.zenritro.drama.app.lib_common.model.FeedVideoItem
import feed.EpisodeFeedState
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import playback.PlaybackGate
import app.common.util.SharedSettings
import app.feed.PlayerActionHandler
import app.dispatch3.ReferenceDispatcher
import app.player.SurfaceTextureHandler
import app.dispatch5.DispatchRunnable
import subtitle.SubtitleStyle
import analytics2.EventTracker
import analytics2.HomeTabEvents
import analytics2.PageRegistry
import analytics2.PageType
import analytics2.TabTitles
import analytics2.TrackOptions
import analytics2.TrackPage
import analytics2.TrackSource

/**
 * Most fields below are plain mutable state shared with the listener and callback objects built
 * with this fragment, so those objects read and write them from outside the class.
 */
class ForYouFragment : BaseVideoFragment(R.layout.fragment_for_you, 1) {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: FeedAdapter
    /**
     * One list player serves every row. It is created in initViews, so methods that can run before
     * that check isInitialized first.
     */
    lateinit var player: AliListPlayer
    /**
     * A single view that is re-parented into the current row's playerHost by attachPlayerView; its
     * SurfaceTexture backs surface.
     */
    lateinit var textureView: TextureView
    var subtitleView: VttSubtitleView? = null
    /**
     * Created once from the texture in attachSurface and reused across attach and detach; released
     * only in onDestroyView.
     */
    var surface: Surface? = null
    /**
     * True between attachSurface and detachSurface. While it is false, playIndex only records the
     * index and applyPendingSeek keeps its seek waiting.
     */
    var surfaceAttached = false
    /**
     * Set by onStart, onStop and onHiddenChanged. It gates resuming, starting, cover hiding and
     * the keep-screen-on flag.
     */
    var isPageVisible = false

    /**
     * Compared with the IPlayer state constants to choose between resuming, restarting after
     * completion, and reloading.
     */
    var playState = 0
    val loadTimeoutValue = 10_000L

    /**
     * Read from PlaybackGate.pauseRequested on every onStart. While it is true, togglePlayPause
     * and playIndex pause the player instead of starting it.
     */
    var backgroundPlayEnabled = false

    val viewModel by viewModels<EpisodeFeedState>()

    /** The feed's row list, messages and loading, as the collectors and the player task read them. */
    val preloadHelper: EpisodeFeedState get() = viewModel
    /**
     * Set when playback was asked for but the texture had no SurfaceTexture yet, so nothing could
     * be attached.
     */
    var playPending = false

    var feedItems: List<FeedVideoItem> = emptyList()
    /**
     * Adapter position of the row that holds the player view. It is NO_POSITION while the feed is
     * empty.
     */
    var currentIndex = RecyclerView.NO_POSITION
    var hasLoadedFirst = false
    var episodeFinishReported = false
    var lastSeekTimeMs = 0L
    var loadTimeoutMs = 0L
    var loadingStartMs = 0L
    var backgroundStartMs = 0L
    /**
     * Holds the current episode's subtitleUrl, set in playIndex, or an empty string.
     */
    var currentPlayUrl = ""
    var bufferingCount = 0
    var playerTag = ""
    /**
     * Passed as the source method when a stop event is built. It starts as the entry label and is
     * replaced by the previous- or next-episode label after each swipe.
     */
    var stopMethodLabel = "ForYou跳转播放器"
    /**
     * One-shot override for the stop method of the next swipe; onSnapChanged uses it and then
     * clears it.
     */
    var pendingStopMethod: String? = null
    val snapHelper = T_2()
    val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    var isPaused = false

    /**
     * Last position that triggered a next-page request, so lingering on the same near-end row
     * requests only once.
     */
    var lastPreloadIndex = RecyclerView.NO_POSITION

    /**
     * Maps a row index to its play URL. playIndex plays only indices present here. It is cleared
     * whenever the list changes or the view is destroyed, because the indices may then point at
     * different items.
     */
    val cachedUrls = mutableMapOf<Int, String>()
    /**
     * Index last handed to the player. It decides between a relative moveToNext/moveToPrev and an
     * absolute moveTo; NO_POSITION forces moveTo.
     */
    var preloadedIndex = RecyclerView.NO_POSITION
    /**
     * Index requested while no surface was attached.
     */
    var pendingSubtitleIndex = RecyclerView.NO_POSITION
    var lastNotifyIndex = RecyclerView.NO_POSITION
    /**
     * Keys of the form "vid-eid" already sent as finished. The set is cleared on each swipe and
     * each list change, so a finish is reported at most once per visit to an episode.
     */
    val reportedEpisodes = mutableSetOf<String>()

    /**
     * Highest playback position seen in the current watch session; cleared after each stop report.
     */
    var maxPlayProgressMs = 0L
    var lastEventMs = Long.MIN_VALUE
    var surfaceReady = false
    /**
     * Wall-clock time of the start event. Zero means no session is open: reportEpisodeStart may
     * fire, and a stop report sends a watch time of 0.
     */
    var watchStartTimeMs = 0L

    /**
     * Index and position of a seek to apply once that row is current and a surface is attached;
     * see applyPendingSeek.
     */
    var pendingSeekIndex = RecyclerView.NO_POSITION
    var pendingSeekMs = 0L
    val resultLauncher =
        registerForActivityResult(a0_2(5), PlayerEventHandler(this))

    /**
     * Kept in a field so onDestroyView can remove the same instance it added.
     */
    val scrollListener = FeedScrollListener(this)

    /** Moves the seek bar and reports watch time every 250 ms while playing (PlayerEventHandler starts it). */
    val progressPoller = DispatchRunnable(this, 7)

    override fun getPageInfo(): TrackPage = PageRegistry.forYou

    /**
     * Builds the adapter with the row callbacks, wires the list and the snap helper, then creates
     * and configures the player and the texture view. The texture view is not placed in any row
     * here; attachPlayerView does that later.
     */
    override fun initViews(view: View) {
        adapter = FeedAdapter(
            onOpenPlayer = PlayerActionHandler(this, 0),
            onTogglePlayback = ReferenceDispatcher(this, 18),
            onToggleLike = EpisodeActionFunction(this, 0),
            onToggleFollow = EpisodeActionFunction(this, 1),
            isActivePosition = EpisodeActionFunction(this, 2),
            onSeekStart = EpisodeActionFunction(this, 3),
            onSeekStop = PlayerActionHandler(this, 1),
        )

        recyclerView = view.findViewById(R.id.feedRecyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, like and follow updates sent through notifyItemChanged redraw the
        // row in place without a change animation.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(scrollListener)
        snapHelper.attachToRecyclerView(recyclerView)
        player = AliPlayerFactory.createAliListPlayer(requireContext()).apply {
            setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            setLoop(false)
            // Sets preload count, scene and dynamic preload-duration strategy on the player; the
            // JSON strategy string is passed through unchanged.
            setPreloadCount(6)
            setPreloadScene(IListPlayer.SceneType.SCENE_SHORT)
            enablePreloadStrategy(IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION, true)
            setPreloadStrategy(
                IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION,
                """{"algorithm":"sub","offset":"500"}"""
            )

            val context = requireContext()

            // getExternalCacheDir can return null when external storage is unavailable, so the
            // internal cache directory is used instead.
            val cacheRoot = context.getExternalCacheDir()
                ?.absolutePath
                ?: context.cacheDir.absolutePath
            // Global settings, so the "Preload" cache folder under the chosen root applies to
            // every player in the process, not only this one.
            AliPlayerGlobalSettings.enableLocalCache(
                true,
                1024 * 10,
                cacheRoot + File.separator + "Preload"
            )
            AliPlayerGlobalSettings.setCacheFileClearConfig(
                12 * 60 * 60L, 1024 * 20L, 0L
            )

            // Only the config passed back through setConfig takes effect. Here: local cache on,
            // network timeout 15000, two network retries.
            val config = getConfig()
            config.mSelectTrackBufferMode = 1
            config.mEnableLocalCache = true
            config.mNetworkRetryCount = 2
            config.mNetworkTimeout = 15000
            setConfig(config)

            setSpeed(1.0f)

            selectTrack(-1)

            // Each listener is built with this fragment, so player callbacks update its fields.
            // The prepared and completion listeners also receive the player itself.
            setOnPreparedListener(PlayerCallbacks(this@ForYouFragment, this))
            setOnLoadingStatusListener(LoadingListener(this@ForYouFragment))
            setOnStateChangedListener(PlayerEventHandler(this@ForYouFragment))
            setOnSubtitleDisplayListener(SubtitleListener(this, this@ForYouFragment))
            setOnVideoSizeChangedListener(VideoSizeListener(this@ForYouFragment, this))
            setOnRenderingStartListener(PlayerEventHandler(this@ForYouFragment))
            setOnCompletionListener(PlayerCallbacks(this@ForYouFragment, this))
            setOnErrorListener(PlayerEventHandler(this@ForYouFragment))
        }

        textureView = TextureView(view.context).apply {
            // Non-opaque, so the row's content behind the texture shows through wherever no video
            // frame has been drawn.
            isOpaque = false
            surfaceTextureListener = SurfaceTextureHandler(this@ForYouFragment, 3)
        }

    }

    /**
     * For each feed emission, the current index is clamped into the new list. For example, index 7
     * with 5 items becomes 4, and an empty list gives NO_POSITION. When neither the index nor the
     * list changed, nothing else happens. Otherwise the URL cache, preload position and report
     * state are reset, a snap check is queued, and a waiting seek is retried.
     */
    override fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest would cancel an unfinished block when a newer state arrives.
                    // This body never suspends, so each emission is handled completely.
                    viewModel.feedState.collectLatest { state ->
                        val previousItems = feedItems
                        val previousIndex = currentIndex
                        feedItems = state.items.toList()
                        adapter.submitList(feedItems)
                        val newIndex = if (feedItems.isEmpty()) {
                            RecyclerView.NO_POSITION
                        } else {
                            previousIndex.coerceIn(0, feedItems.lastIndex)
                        }
                        // List equality compares items element by element, so a re-emission with
                        // equal content and an unchanged index leaves the player alone.
                        if (newIndex == previousIndex && previousItems == feedItems) {
                            return@collectLatest
                        }
                        currentIndex = newIndex
                        preloadedIndex = RecyclerView.NO_POSITION
                        cachedUrls.clear()
                        lastNotifyIndex = RecyclerView.NO_POSITION
                        reportedEpisodes.clear()
                        episodeFinishReported = false
                        watchStartTimeMs = 0L
                        // Removing before posting keeps at most one snap check queued.
                        recyclerView.removeCallbacks(scrollCheckRunnable)
                        recyclerView.post(scrollCheckRunnable)
                        applyPendingSeek()
                    }
                }
            }
        }
    }

    override fun observeLifecycleFlow() {
        // The row list, follow/like events, messages and loading reach the page through these
        // collectors; the first page loads once the language pack is in.
        viewLifecycleOwner.lifecycleScope.launch { collectRepeatOnLifecycle() }
        // Launched in the fragment's lifecycleScope rather than the view's, so it is not tied to
        // the view lifecycle.
        lifecycleScope.launch { PlayerResumeCoroutine(this@ForYouFragment) }
        lifecycleScope.launch {
            // distinctUntilChanged ignores repeated equal values, so only a real change resumes or
            // pauses playback.
            viewModel.playerResume.distinctUntilChanged().collectLatest {
                if (it) {
                    resumeCurrentItem()
                } else {
                    pausePlayback()
                }
            }
        }
    }

    override fun onPauseFragment() {
        pausePlayback()
    }

    /**
     * Resumes the current row. The player view is attached first and then the surface; if no
     * SurfaceTexture exists yet, the request is marked pending. The action then depends on
     * playState: paused or started goes through togglePlayPause, prepared starts unless the user
     * paused, and any other state reloads the source.
     */
    fun resumeCurrentItem() {
        if (!isPageVisible || currentIndex == RecyclerView.NO_POSITION) return
        val holder = recyclerView.findViewHolderForAdapterPosition(currentIndex) as? FeedViewHolder
        holder?.animateSeekScale(false)
        if (!attachPlayerView(currentIndex)) return
        if (!attachSurface()) {
            playPending = true
            return
        }
        when (playState) {
            IPlayer.paused, IPlayer.started -> togglePlayPause()
            IPlayer.prepared -> {
                if (!isPaused) {
                    player.start()
                    isPaused = false
                    updatePlayIcon()
                    hideCoverIfPlaying()
                }
            }

            else -> {
                // Clearing the preloaded index makes playIndex use an absolute moveTo with the
                // cached URL instead of a relative move.
                preloadedIndex = RecyclerView.NO_POSITION
                playIndex(currentIndex, resetPauseState = false)
            }
        }
    }

    /**
     * Sends a finish event only while the page is active, for positive ids, and once per key; vid
     * 12 and eid 345 give the key "12-345". Set.add returns false for a key already present, which
     * stops a duplicate.
     */
    fun reportEpisodeFinished(vid: Int, eid: Int, epNo: Int) {
        if (!isPageActive()) return
        if (vid <= 0 || eid <= 0) return
        if (episodeFinishReported) return
        val playId = "${vid}-${eid}"
        if (!reportedEpisodes.add(playId)) return
        EventTracker.track(
            "EpisodeFinished",
            PageRegistry.forYou,
            properties = mapOf(
                "vid" to vid,
                "eid" to eid,
                "ep_no" to epNo,
                "unlock_type" to "免费解锁"
            ),
            options = TrackOptions(12, 1500L, 0L, "foryou-episode-finished-$playId")
        )
    }

    /**
     * Closes the current watch session with a stop event. Watch time is the time since the start
     * event, or 0 when no start was recorded; a start at 10000 and a stop at 25000 gives 15000.
     * The current position is folded into the maximum progress before sending. Afterwards the
     * session fields are reset, so the next start event opens a new session.
     */
    fun reportEpisodePlay(stopMethod: String) {
        if (!isPageActive()) return
        if (!this::player.isInitialized) return

        val item = feedItems.getOrNull(currentIndex)?.episode ?: return
        val duration = player.currentPosition.coerceAtLeast(0L)
            .also { maxPlayProgressMs = max(maxPlayProgressMs, it) }
        val watchTime = if (watchStartTimeMs > 0L) {
            (System.currentTimeMillis() - watchStartTimeMs).coerceAtLeast(0L)
        } else {
            0L
        }
        // The source part is built from stopMethodLabel, which says how this episode was reached;
        // the stopMethod argument says how the session ended.
        val trackingInfo = buildTrackingInfo(currentIndex, stopMethodLabel)
        EventTracker.track(
            "EpisodePlay",
            PageRegistry.forYou,
            trackingInfo,
            properties = mapOf(
                "vid" to item.vid,
                "eid" to item.id,
                "ep_no" to item.sort,
                "watch_time_ms" to watchTime,
                "stop_method" to stopMethod,
                "play_progress_max" to maxPlayProgressMs,
                "play_progress_end" to duration,
                "unlock_type" to "免费解锁",
                "is_free_episode" to true,
                "is_free_drama" to true,
                "episode_max_no" to getMaxEpisodeNo(currentIndex)
            ),
            options = TrackOptions(12, 150L, 0L, "foryou-stop-${item.id}-$stopMethod")
        )

        watchStartTimeMs = 0L
        maxPlayProgressMs = 0L
        episodeFinishReported = false
    }

    /**
     * Preloads cover images for one row before and three after the index, clamped to the list.
     * Index 0 of 10 covers 0..3, and index 8 of 10 covers 7..9. A non-blank episode snapshot is
     * preferred over the item's cover path, and blank results are skipped.
     */
    fun preloadAround(index: Int) {
        if (!isAdded || feedItems.isEmpty()) return
        val start = (index - 1).coerceAtLeast(0)
        val end = (index + 3).coerceAtMost(feedItems.lastIndex)
        for (preloadIndex in start..end) {
            val context = requireContext()
            val item = feedItems[preloadIndex]
            val cover = item.episode?.snapshotUrl?.takeIf { it.isNotBlank() }
                ?: item.coverSnapshotPath
            if (cover.isNotBlank()) {
                Glide.with(context)
                    .load(cover)
                    .centerCrop()
                    .preload()
            }
        }
    }

    /**
     * Keeping the tag lets a caller reset the counters without losing the player tag.
     */
    fun resetPlaybackStats(keepPlayerTag: Boolean) {
        loadingStartMs = 0L
        bufferingCount = 0
        backgroundStartMs = 0L
        if (!keepPlayerTag) {
            playerTag = ""
        }
    }

    /**
     * Returns the item's episodeTotal when it is positive; it returns 0 for non-positive totals
     * and for indices outside the list.
     */
    fun getMaxEpisodeNo(index: Int): Int {
        val item = feedItems.getOrNull(index) ?: return 0
        return item.episodeTotal.takeIf { it > 0 } ?: return 0
    }

    /**
     * Starts or resumes the current row. The only path that pauses is when backgroundPlayEnabled
     * is set. After a completion the player seeks to 0 first, so start replays from the beginning.
     * The cover is shown before start, and hideCoverIfPlaying hides it only once the position is
     * past zero.
     */
    fun togglePlayPause() {
        if (!this::player.isInitialized) return
        if (!isPageVisible) return
        if (backgroundPlayEnabled) {
            player.pause()
            isPaused = true
            updatePlayIcon()
            return
        }
        // False means the row has not been laid out; attachPlayerView has already posted a retry,
        // and the start is dropped.
        if (currentIndex != RecyclerView.NO_POSITION && !attachPlayerView(currentIndex)) {
            return
        }
        if (!attachSurface()) {
            playPending = true
            return
        }
        if (playState == IPlayer.completion) {
            player.seekTo(0, IPlayer.SeekMode.Inaccurate)
        }
        setItemControlsVisible(currentIndex, true)
        player.start()
        isPaused = false
        updatePlayIcon()
        hideCoverIfPlaying()
    }

    /**
     * Re-picks the row with reportPlay true, which replays even when the index has not changed.
     * Its forceUpdate of false becomes playIndex's resetPauseState, so an existing pause is kept.
     */
    val scrollCheckRunnable = Runnable { onSnapChanged(true, false) }

    fun setKeepScreenOn(enabled: Boolean) {
        val hostActivity = activity ?: return
        // Read from SharedSettings on every call. While the flag is set, FLAG_SECURE is cleared
        // even when enabled is true.
        val isRecordScreenEnv =
            SharedSettings.of(hostActivity).getBoolean("isRecordScreenEnv")
        // FLAG_SECURE blocks screenshots and screen recording outside the recording environment
        if (enabled && !isRecordScreenEnv) {
            hostActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * All four conditions must hold before any analytics event is sent.
     */
    fun isPageActive(): Boolean {
        return isAdded && !isHidden && isPageVisible && view != null
    }

    /**
     * Resolves the current row and switches playback to it. The snapped view's position is used
     * first. When reportPlay is set and nothing is snapped, the first visible row is used, then
     * the clamped current index, then 0. On a real switch, the previous episode's finish and stop
     * events are sent before currentIndex changes, so they describe the outgoing item.
     */
    fun onSnapChanged(reportPlay: Boolean, forceUpdate: Boolean) {
        val snapView = snapHelper.findSnapView(layoutManager)
        val newIndex = when {
            snapView != null -> recyclerView.getChildAdapterPosition(snapView)
            reportPlay && feedItems.isNotEmpty() -> {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                when {
                    firstVisible != RecyclerView.NO_POSITION -> firstVisible
                    currentIndex != RecyclerView.NO_POSITION ->
                        currentIndex.coerceIn(0, feedItems.lastIndex)

                    else -> 0
                }
            }

            else -> RecyclerView.NO_POSITION
        }
        if (newIndex == RecyclerView.NO_POSITION) {
            // Layout may not be done yet, so the check is retried on the next frame while the page
            // is visible and the list is not empty.
            if (reportPlay && isPageVisible && feedItems.isNotEmpty()) {
                recyclerView.post { onSnapChanged(true, false) }
            }
            return
        }
        // Without reportPlay, settling on the same row does nothing; with it, the row is replayed.
        if (!reportPlay && newIndex == currentIndex) return

        val previousIndex = currentIndex
        if (previousIndex != RecyclerView.NO_POSITION && previousIndex != newIndex) {
            if (playState == IPlayer.completion) {
                feedItems.getOrNull(previousIndex)?.episode?.let { episode ->
                    reportEpisodeFinished(episode.vid, episode.id, episode.sort)
                }
            }
            // A pending override wins. Otherwise the direction decides the label; going from 5 to
            // 4 gives the previous-episode label.
            val stopMethod = pendingStopMethod ?: if (newIndex < previousIndex) {
                "滑动切换到上一集"
            } else {
                "滑动切换到下一集"
            }
            val position =
                if (newIndex < previousIndex) "切换上一集" else "切换下一集"
            pendingStopMethod = null
            reportEpisodePlay(stopMethod)
            // Becomes the source label for the next stop event, in the incoming episode's session.
            stopMethodLabel = position
            reportedEpisodes.clear()
            episodeFinishReported = false
        }

        currentIndex = newIndex
        if (previousIndex != newIndex) {
            lastNotifyIndex = RecyclerView.NO_POSITION
        }
        if (previousIndex != newIndex) {
            setItemControlsVisible(previousIndex, true)
        }
        attachPlayerView(newIndex)
        preloadAround(newIndex)

        // Near the end of the list: request the next page once per position
        if (newIndex != RecyclerView.NO_POSITION && feedItems.isNotEmpty()
            && newIndex >= feedItems.size - 2 && lastPreloadIndex != newIndex
        ) {
            lastPreloadIndex = newIndex
            val helper = viewModel
            // Wraps the page counter after the last page. With currentPage 5 and totalPages 5, it
            // becomes 0 and page 1 is requested. With totalPages 0, nothing loads.
            if (helper.currentPage >= helper.totalPages) {
                helper.currentPage = 0
            }
            if (!helper.isLoading && helper.currentPage < helper.totalPages) {
                helper.loadPage(helper.currentPage + 1, false)
            }
        }

        // forceUpdate becomes playIndex's resetPauseState.
        playIndex(newIndex, forceUpdate)
    }

    /**
     * Changes nothing when the row is not laid out. INVISIBLE keeps the cover's layout space while
     * it is hidden.
     */
    fun setItemControlsVisible(index: Int, visible: Boolean) {
        if (index == RecyclerView.NO_POSITION) return
        val holder = recyclerView.findViewHolderForAdapterPosition(index) as? FeedViewHolder
            ?: return
        holder.coverView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The center button is shown only while paused. Its drawable is looked up by name at runtime
     * and cleared when no resource has that name. The method always ends by refreshing the screen
     * flags, so keep-screen-on follows each play and pause.
     */
    fun updatePlayIcon() {
        val holder = recyclerView.findViewHolderForAdapterPosition(currentIndex) as? FeedViewHolder
        if (holder != null) {
            val paused = isPaused
            holder.centerPlayButton.visibility = if (paused) View.VISIBLE else View.GONE
            val drawableName = if (paused) {
                "player_btn"
            } else {
                "player_pause"
            }
            val resId = holder.centerPlayButton.context.resources
                .getIdentifier(drawableName, "drawable", holder.centerPlayButton.context.packageName)
            if (resId != 0) {
                holder.centerPlayButton.setImageResource(resId)
            } else {
                holder.centerPlayButton.setImageDrawable(null)
            }
        }
        updateScreenFlags()
    }

    /**
     * Keeps the screen on only while the page is visible and playState is started; isPaused is not
     * consulted here.
     */
    fun updateScreenFlags() {
        val hostActivity = activity ?: return
        if (isPageVisible && playState == IPlayer.started) {
            hostActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Seeks to a stored position once its item is the current one and the surface is attached
    fun applyPendingSeek() {
        val targetIndex = pendingSeekIndex
        val targetTime = pendingSeekMs
        // A position of zero or less means nothing is waiting. When a later check fails, the seek
        // stays stored, and a later call, such as the one after each feed change, retries it. It
        // is cleared only after seekTo.
        if (targetIndex == RecyclerView.NO_POSITION || targetTime <= 0L) return
        if (targetIndex != currentIndex) return
        if (!this::player.isInitialized) return
        if (!surfaceAttached) return
        player.seekTo(targetTime.coerceAtLeast(0L), IPlayer.SeekMode.Inaccurate)
        pendingSeekMs = 0L
        pendingSeekIndex = RecyclerView.NO_POSITION
    }

    /**
     * The stop event is sent before release, while the player and feed still exist to read from.
     * The surface is released only after the player has been given a null surface.
     */
    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        reportEpisodePlay(stopMethod = "退出播放器")
        resetPlaybackStats(false)
        if (this::player.isInitialized) {
            cachedUrls.clear()
            preloadedIndex = RecyclerView.NO_POSITION
            player.clear()
            player.setSurface(null)
            player.stop()
            player.release()
        }
        surface?.release()
        surface = null
        if (this::recyclerView.isInitialized) {
            recyclerView.removeCallbacks(scrollCheckRunnable)
            recyclerView.removeOnScrollListener(scrollListener)
        }
        super.onDestroyView()
    }

    /**
     * Hiding closes the session, pauses and detaches the surface. Showing posts a snap check to
     * pick and play the row again. The screen flags are updated before the player check, so they
     * also change when no player exists yet.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isPageVisible = !hidden
        setKeepScreenOn(!hidden)
        updateScreenFlags()
        if (!this::player.isInitialized) return
        val pendingCheck = scrollCheckRunnable
        if (hidden) {
            reportEpisodePlay(stopMethod = "App挂到后台")
            backgroundStartMs = 0L
            if (this::recyclerView.isInitialized) {
                recyclerView.removeCallbacks(pendingCheck)
            }
            pausePlayback()
            detachSurface()
        } else {
            recyclerView.post { onSnapChanged(true, false) }
            recyclerView.removeCallbacks(pendingCheck)
            recyclerView.post(pendingCheck)
        }
    }

    /**
     * backgroundPlayEnabled is refreshed here on every start, before any replay posted below can
     * run.
     */
    override fun onStart() {
        super.onStart()
        isPageVisible = !isHidden
        backgroundPlayEnabled = PlaybackGate.pauseRequested.get()
        if (isPageVisible) {
            setKeepScreenOn(true)
            recyclerView.post { onSnapChanged(true, false) }
            val pendingCheck = scrollCheckRunnable
            recyclerView.removeCallbacks(pendingCheck)
            recyclerView.post(pendingCheck)
        }
        updateScreenFlags()
    }

    override fun onStop() {
        // surfaceReady chooses between the exit label and the background label. It is cleared
        // right after, so the next stop depends on it being set again.
        reportEpisodePlay(stopMethod = if (surfaceReady) "退出播放器" else "App挂到后台")
        surfaceReady = false
        isPageVisible = false
        backgroundStartMs = 0L
        setKeepScreenOn(false)
        updateScreenFlags()
        if (this::recyclerView.isInitialized) {
            recyclerView.removeCallbacks(scrollCheckRunnable)
        }
        // The player is paused and its surface detached but not released, so onStart can replay on
        // the same player.
        if (this::player.isInitialized) {
            val holder = recyclerView.findViewHolderForAdapterPosition(currentIndex) as? FeedViewHolder
            holder?.animateSeekScale(false)
            pausePlayback()
            detachSurface()
        }
        super.onStop()
    }

    /**
     * Updates one row's like and follow state. A negative like count is clamped, so -1 becomes 0.
     * When nothing differs, nothing happens. Otherwise a new list is built with a copied item, the
     * adapter is given that list and told the row changed, and the same values are passed to the
     * view model.
     */
    fun updateItemState(index: Int, like: Int, liked: Boolean, followed: Boolean) {
        if (index < 0 || index >= feedItems.size) return
        val old = feedItems[index]
        val safeLike = like.coerceAtLeast(0)
        if (old.ifPraise == (if (liked) 1 else 0) &&
            old.praiseNum == safeLike &&
            old.ifFollow == (if (followed) 1 else 0)
        ) {
            return
        }
        val updated = old.copy(
            ifFollow = if (followed) 1 else 0,
            praiseNum = safeLike,
            ifPraise = if (liked) 1 else 0
        )
        val mutable = feedItems.toMutableList()
        mutable[index] = updated
        feedItems = mutable
        adapter.submitList(mutable)
        adapter.notifyItemChanged(index)
        viewModel.updateItem(index, if (liked) 1 else 0, safeLike, if (followed) 1 else 0)
    }

    /**
     * Returns false until the texture has a SurfaceTexture; callers then mark playback pending.
     * The Surface is created once, and setSurface is called on every attach.
     */
    fun attachSurface(): Boolean {
        if (!this::player.isInitialized) return false
        if (!this::textureView.isInitialized) return false
        val surfaceTexture = textureView.surfaceTexture ?: return false
        if (surface == null) {
            surface = Surface(surfaceTexture)
        }
        player.setSurface(surface)
        surfaceAttached = true
        return true
    }

    /**
     * Moves the texture view and the subtitle view into the row's playerHost. When the row's
     * holder does not exist yet, a retry is posted for the next frame and false is returned; the
     * retry's result is not used. A view is removed from its old parent before being added,
     * because an Android view can have only one parent.
     */
    fun attachPlayerView(index: Int): Boolean {
        val holder = recyclerView.findViewHolderForAdapterPosition(index) as? FeedViewHolder
        if (holder == null) {
            recyclerView.post { attachPlayerView(index) }
            return false
        }

        val parent = textureView.parent as? ViewGroup
        val host = holder.playerHost
        if (parent !== host) {
            parent?.removeView(textureView)
            host.addView(
                textureView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        // Created once and reused across rows.
        if (subtitleView == null) {
            val attr = SubtitleStyle(requireContext())
            subtitleView = VttSubtitleView(requireContext(), attr).apply {
                id = View.generateViewId()
            }
        }

        val subView = subtitleView
        if (subView != null) {
            val currentHolder =
                recyclerView.findViewHolderForAdapterPosition(index) as? FeedViewHolder
            if (currentHolder != null) {
                val subParent = subView.parent as? ViewGroup
                val targetHost = currentHolder.playerHost
                if (subParent !== targetHost) {
                    subParent?.removeView(subView)
                    targetHost.addView(
                        subView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            // 160 dp above the bottom; at density 3.0 that is 480 pixels.
                            val bottomPadding = (resources.displayMetrics.density * 160).toInt()
                            bottomMargin = bottomPadding
                        }
                    )
                }
                // Keeps the subtitles above the texture view that was added to the same host.
                subView.bringToFront()
            }
        }

        // When the views go to a row other than the current one, the current row's cover is shown
        // again.
        if (currentIndex != index) {
            setItemControlsVisible(currentIndex, true)
        }
        return true
    }

    /**
     * Builds the analytics source for a row. The position is 1-based and never below 1, so
     * NO_POSITION (-1) reports position 1. The result from HomeTabEvents is preferred, and the
     * locally built fallback is used only when that returns null.
     */
    fun buildTrackingInfo(
        index: Int,
        stopMethod: String
    ): TrackSource {
        val page = PageRegistry.forYou
        val context = requireContext()
        val tabTitle = TabTitles.resolveTabTitle(
            context,
            page.pageId,
            page.pageName,
            PageRegistry.forYou.pageDisplayName
        )
        val position = index + 1
        val safePosition = position.coerceAtLeast(1)
        val fallback = TrackSource(
            srcPageId = page.pageId,
            srcPageName = page.pageName,
            srcPageDisplayName = tabTitle,
            srcOuterIndex = 1,
            srcInnerIndex = safePosition,
            srcLocation = "",
            playSourceMethod = stopMethod
        )
        val info = HomeTabEvents.buildHomeTabEvent(
            requireContext(),
            page.pageId,
            "",
            1,
            safePosition,
            stopMethod
        )
        return info ?: fallback
    }

    /**
     * Only unbinds the surface; the Surface object is kept so attachSurface can reuse it.
     */
    fun detachSurface() {
        if (!this::player.isInitialized) return
        player.setSurface(null)
        surfaceAttached = false
    }

    /**
     * Hides the cover only after the playback position has moved past zero, so the cover stays up
     * until video is actually advancing.
     */
    fun hideCoverIfPlaying() {
        if (!isPageVisible || currentIndex == RecyclerView.NO_POSITION) return
        val position = if (this::player.isInitialized) player.currentPosition else 0L
        if (position > 0L) {
            setItemControlsVisible(currentIndex, false)
        }
    }

    /**
     * Opens a watch session at most once. While watchStartTimeMs is positive, further calls return
     * early until a stop report resets it. The current position becomes the starting maximum
     * progress.
     */
    fun reportEpisodeStart() {
        if (!isPageActive()) return
        if (watchStartTimeMs > 0L) return
        val item = feedItems.getOrNull(currentIndex)?.episode ?: return
        watchStartTimeMs = System.currentTimeMillis()
        maxPlayProgressMs = player.currentPosition.coerceAtLeast(0L)
        episodeFinishReported = false
        val trackingInfo = buildTrackingInfo(currentIndex, stopMethod = "ForYou跳转播放器")
        EventTracker.track(
            "EpisodePlayStart",
            PageRegistry.forYou,
            trackingInfo,
            properties = mapOf(
                "vid" to item.vid,
                "eid" to item.id,
                "ep_no" to item.sort,
                "play_source_method" to "ForYou跳转播放器",
                "unlock_type" to "免费解锁",
                "is_free_episode" to true,
                "is_free_drama" to true,
                "ad_point" to 0,
                "pause_point_no" to 0,
                "keyword" to "",
                "episode_max_no" to getMaxEpisodeNo(currentIndex)
            ),
            options = TrackOptions(12, 600L, 0L, "${"foryou-start-"}${item.id}")
        )
    }

    /**
     * Switches the player to a row. With no surface attached, the index is only stored. Without a
     * cached URL for the row, the method returns after clearing the subtitles. With
     * resetPauseState false, a paused player stays paused.
     */
    fun playIndex(index: Int, resetPauseState: Boolean) {
        if (!surfaceAttached) {
            pendingSubtitleIndex = index
            return
        }
        pendingSubtitleIndex = RecyclerView.NO_POSITION
        val episode = feedItems.getOrNull(index)?.episode
        currentPlayUrl = episode?.subtitleUrl.orEmpty()
        subtitleView?.clearAll()
        val url = cachedUrls[index] ?: return
        val previousIndex = currentIndex
        if (previousIndex != index) {
            setItemControlsVisible(previousIndex, true)
        }
        isPaused = if (resetPauseState) false else playState == IPlayer.paused
        updatePlayIcon()

        // With preloadedIndex 4, index 5 uses moveToNext and index 3 uses moveToPrev. Index 7, or
        // no previous index, uses moveTo with the URL.
        val lastPreloadedIndex = preloadedIndex
        if (lastPreloadedIndex == RecyclerView.NO_POSITION) {
            player.moveTo(url)
        } else if (index == lastPreloadedIndex + 1) {
            player.moveToNext()
        } else if (index == lastPreloadedIndex - 1) {
            player.moveToPrev()
        } else {
            player.moveTo(url)
        }

        preloadedIndex = index
        // The source still changes while the page is hidden, but playback is paused straight away.
        if (!isPageVisible) {
            player.pause()
        }
        if (backgroundPlayEnabled) {
            player.pause()
            isPaused = true
            updatePlayIcon()
        }
    }

    /**
     * Returns without effect if the player was never created. Otherwise it marks the state paused;
     * updatePlayIcon also refreshes the keep-screen-on flag.
     */
    fun pausePlayback() {
        if (!this::player.isInitialized) return
        player.pause()
        backgroundStartMs = 0L
        isPaused = true
        updatePlayIcon()
    }

}
