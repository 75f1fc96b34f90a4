/*
 * Plays a drama's episodes as full-screen pages in a vertical ViewPager2. One AliListPlayer draws
 * into a single TextureView, and that view, together with one subtitle view, is moved into
 * whichever page holder is current. Episode lists are registered with the list player as uid-keyed
 * sources by syncPlayerSources. A page change runs switchPage, then switchToEpisode, which moves
 * the player to that page's uid. Paid episodes count as locked and stay paused, and the adPending
 * and hotStartAdShowing flags make every start path pause while an interstitial or hot-start ad is
 * up. The activity also sends analytics, times watching, shows the recharge, episode, speed and
 * quality sheets, and returns the last episode and position from finish().
 */
package com.zenritro.drama.app.module_player

import adcallbacks.BackAdCallback
import adcallbacks.SwitchAdCallback
import adextra.AdExtraBuilder
import analytics.AdDisplayManager
import ads.AdScene
import ads.HotStartAdManager
import ads.PlayerHotStartHost
import ads.PlayerViewModelHost
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callbacks.EpisodeItemCallback
import app.profile.MultiClickListener
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IListPlayer
import com.aliyun.player.IPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cicada.player.utils.webVtt.VttSubtitleView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.lib_common.model.RechargeTemplate
import com.zenritro.drama.app.lib_common.model.VideoDetail
import dagger.hilt.android.AndroidEntryPoint
import app.ui.BackPressCallback
import app.ui.ClickDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import codeless.listeners.Dispatcher as PreparedListener
import listing.AdapterUpdateCallback
import org.json.JSONObject
import app.episode.ui.DialogDismissClickListener
import app.episode.ui.DialogValueClickListener
import app.episode.ui.DismissCallbackListener
import app.episode.ui.EpisodeAdapter
import app.episode.ui.EpisodeRange
import app.episode.ui.EpisodeSelectionPanel
import app.episode.ui.EpisodeTab
import app.episode.ui.EpisodeTagLayoutListener
import playersheet.PanelLayoutListener
import app.episode.ui.PlaybackSpeeds
import playersheet.QualityOptions
import app.episode.ui.SelectionModeClickListener
import app.episode.ui.SpacingItemDecoration
import app.episode.ui.TrackRow
import app.episode.ui.UiHelper
import app.player.BottomSheetShowListener
import app.player.PlayerExitAction as DialogDismissAction
import app.player.DispatchLambda as EpisodeSelectCallback
import app.player.DispatchRunnable
import app.player.PlayerDispatchTask as ExposureCheckTask
import app.player.ExposureScrollListener
import app.player.LoadingStatusListener
import app.player.ObserveLifecycleJob as ObserveUiJob
import app.player.EpisodeAdapter as PageAdapter
import app.player.ObserveRecyclerStateJob as PayMethodsCollectJob
import app.player.PlayerActionListener
import app.player.PlayerActionRunnable
import app.player.PlayerActionHandler as PlayerHolderCallback
import app.player.PlayerIntentHelper
import app.player.PlayerListener
import app.player.PlayerPageChangeListener
import app.player.PlayerPageHolder
import app.player.PlayerScrollListener
import app.player.PlayerTapListener
import app.player.PlayerTaskRunnable
import app.player.PlayerTouchListener
import app.player.ProgressTicker
import app.player.RechargeGoodsCallback
import app.player.RechargeSheetDismissListener
import app.player.DelayedUnlockJob as ResumeRefreshJob
import app.player.ObserveCallbackJob as SelectedPayMethodJob
import app.player.SubtitleDisplayListener
import app.player.SurfaceTextureHandler
import app.player.SubtitleSizeListener as VideoSizeListener
import app.player2.PlayerViewModel
import app.recharge.ui.PayMethodAdapter
import app.recharge.ui.GoodsAdapter as RechargeGoodsAdapter
import app.dispatch3.ReferenceDispatcher
import app.session.UserSessionStore
import app.common.util.SharedSettings
import subtitle.SubtitleStyle
import app.player.PlayerTaskRunnable as ActivityRunnable
import analytics2.EventTracker
import analytics2.PageRegistry
import analytics2.TrackOptions
import analytics2.TrackPage
import analytics2.TrackSource
import java.io.File
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import strings.R as StringsR
import uibase.R as BaseR

/**
 * PlayerActionListener supplies the page callbacks (play or pause toggle, seek, like, follow,
 * speed, quality, unlock). PlayerHotStartHost lets the hot-start ad manager pause and resume
 * playback around its ad.
 */
@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(R.layout.activity_player), PlayerActionListener, PlayerViewModelHost,
    PlayerHotStartHost {

    /**
     * syncSelectedEpisode sets this before moving the pager in code. While it is true,
     * advanceToCurrentPage skips viewModel.selectEpisode, so the view model is not sent back the
     * selection it already holds.
     */
    var isProgrammaticPageChange = false
    var payMethod: PayMethod? = null
    /**
     * Counts open overlays or gestures that must keep the controls shown. acquireControlsLock adds
     * one and releaseControlsLock takes one away, never going below zero. While it is above zero,
     * scheduleHideControls posts no auto-hide.
     */
    var controlsLockCount = 0
    /**
     * Raw player state code. In this class 3 is treated as playing: it keeps the screen on, lets
     * the watch timer count, and makes the toggle pause. 6 is treated as finished: startPlayback
     * seeks to zero and the stop event reports it as finished.
     */
    var playerState = 0
    /**
     * When true, or when the state is 6, switchPage reports finished events for the page being
     * left and then clears the flag.
     */
    var episodeFinishReported = false
    var isPausedByUser = false
    /**
     * Set only by pausePlayback(true), which the play or pause toggle uses. While it is set,
     * switchToEpisode and resumePlayback do not start playback on their own. startPlayback clears
     * it.
     */
    var pausedAtEnd = false
    /**
     * Set when playback was asked for before the TextureView had a SurfaceTexture to render into.
     */
    var pendingStart = false
    var wasPlayingBeforeSeek = false
    /**
     * Player position taken in onSeekStart. onSeekStop compares it with the drop position to tell
     * the drag direction, then sets it back to zero.
     */
    var seekStartPosition = 0L
    /**
     * Becomes true once the user seeks inside the open segment, so reportEpisodeFinished skips
     * that segment. reportEpisodePlayStart and reportEpisodeStop reset it.
     */
    var isSegmentWatching = false
    var watchDurationAccumMs = 0L
    /**
     * Wall-clock start of the open play segment, with zero meaning no segment is open.
     * reportEpisodePlayStart opens a segment only at zero, and reportEpisodeStop reports and
     * resets only when it is non-zero.
     */
    var segmentStartTime = 0L
    /**
     * Highest position seen in the segment. It is seeded at segment start and raised to the stop
     * position when the segment is reported.
     */
    var maxPlayProgress = 0L
    var renderStartAt = 0L
    /**
     * Milliseconds of playing time summed by tickWatchDuration for the episode keyed by
     * lastWatchKey.
     */
    var watchDurationAccum = 0L
    /**
     * elapsedRealtime of the last watch tick. Zero means there is no baseline yet, so the next
     * tick only records one. Pauses and stops zero it so paused time is never counted.
     */
    var lastTickTime = 0L
    /**
     * Number of 10 second units already reported for the current watch key. tickWatchDuration
     * compares it with watchDurationAccum / 10000.
     */
    var reportedMinutes = 0
    /**
     * Start position taken from the "progressMs" extra, with negative values raised to zero.
     */
    var initialProgressMs = 0L
    var openEpisodeSheetIntro = false
    var qualityAutoApplied = false
    var initialSelectionDone = false

    /** Episode and position to seek to once it is prepared (the launch's progressMs); 0 = none. */
    var resumeEpisodeId = 0
    var resumePosition = 0L
    var retryCount = 0
    var lastErrorAt = 0L
    /**
     * Episode switches counted toward the interstitial cadence in onEpisodeSwitchedForAds. It only
     * advances when a cadence is configured.
     */
    var episodeSwitchCount = 0
    /**
     * Closed switch ads. Every third one refreshes the recharge goods.
     */
    var episodeSwitchAdCount = 0
    /**
     * Makes the ad-or-finish branch of onBack run once. Later back presses only send the stop
     * event, which has nothing to report once the segment is closed.
     */
    var backPressHandled = false
    /**
     * True while an interstitial has been requested or is showing. startPlayback, resumePlayback,
     * switchToEpisode and onSeekStop pause or hold playback instead of starting it.
     */
    var adPending = false
    /**
     * Whether playback was running, in state 3 or 2, on an unlocked page when the switch ad was
     * requested. It is worked out before pausing.
     */
    var resumeAfterSwitchAd = false
    /**
     * True between the hot-start pause and onHotStartAdClosed. It is checked by the same start
     * paths as adPending.
     */
    var hotStartAdShowing = false
    /**
     * Taken on the first hot-start pause: true unless the user had paused the video.
     */
    var resumeAfterHotStartAd = false
    /**
     * Set when the hot-start ad closes while the activity is stopped, so onStart posts the resume
     * later.
     */
    var resumeOnForeground = false
    lateinit var player: AliListPlayer
    var errorReported = false
    lateinit var pageAdapter: PageAdapter
    /**
     * The recharge sheet currently open. A new sheet dismisses the old one first, and onDestroy
     * dismisses it too.
     */
    var rechargeSheet: BottomSheetDialog? = null
    lateinit var viewPager: ViewPager2
    var loadingView: View? = null
    lateinit var pagerRecyclerView: RecyclerView
    /**
     * When true, onResume launches a refresh job. lastResumeCheck limits this to once per second.
     */
    var refreshOnResume = false
    lateinit var textureView: TextureView
    var lastResumeCheck = 0L
    lateinit var layoutManager: LinearLayoutManager
    var rechargeSheetShown = false

    @Inject
    lateinit var sessionManager: UserSessionStore

    /**
     * Created lazily by ensureSubtitleView. It is one view that attachSubtitleView moves between
     * page holders.
     */
    var subtitleView: VttSubtitleView? = null
    /**
     * One-shot override for the stop reason of the next switchPage. It is cleared as soon as that
     * switch uses it.
     */
    var pendingSwitchReason: String? = null
    /**
     * One-shot override for the play source label of the next switchPage. It is cleared with
     * pendingSwitchReason.
     */
    var pendingSwitchLabel: String? = null
    /**
     * Created once from the TextureView's SurfaceTexture and reused. It is released in onDestroy.
     */
    var surface: Surface? = null
    /**
     * True after initPlayerSurface hands the surface to the player, and false again after onStop
     * detaches it. switchToEpisode does nothing but record pendingIndex while it is false.
     */
    var surfaceAttached = false
    /**
     * Makes reportEpisodePlayStart read the play source extra only for the first segment. Later
     * segments keep the label that switchPage assigned.
     */
    var sourceMethodResolved = false
    /**
     * Guards the c_2.a trace report. Whichever runs first, the success report in
     * reportEpisodePlayStart or the failure report in reportExitFailure, sets it and blocks the
     * other.
     */
    var firstFrameReported = false
    var videoDetail: VideoDetail? = null
    val viewModel: PlayerViewModel by viewModels()
    var currentSubtitleUrl = ""
    var episodes: List<PlayerEpisode> = emptyList()
    var lastSwitchTime = Long.MIN_VALUE
    /**
     * Page index being played, or -1 before any page is chosen.
     */
    var currentIndex = -1
    /**
     * Index the list player was last moved to. At -1, switchToEpisode uses moveTo(uid) instead of
     * moving one step next or back.
     */
    var playerIndex = -1
    var isStarted = true
    var playbackSpeed = 1.0
    var qualityLabel = ""
    /**
     * Index asked for while no surface was attached.
     */
    var pendingIndex = -1

    // Episode index -> uid registered with the list player.
    val sourceUrls = LinkedHashMap<Int, String>()
    /**
     * Set back to -1 whenever switchPage moves to a different page.
     */
    var lastReportedIndex = -1
    /**
     * "vid_sort_id" of the episode being timed. A change of key restarts the watch counters.
     */
    var lastWatchKey = ""
    /**
     * Play source label put on events. It starts from the intent, and switchPage replaces it with
     * the switch label after each page change.
     */
    var playSourceMethod = ""
    /**
     * Keys "vid-id" that already sent EpisodeFinished. The set is cleared when a new segment
     * starts or a drama finishes.
     */
    val finishedEpisodeKeys = LinkedHashSet<String>()
    /**
     * Drama vids that already sent DramaFinished.
     */
    val finishedDramaIds = LinkedHashSet<Int>()
    var rechargeSource = ""

    /** Order number of the last order created from the recharge sheet (read by the PayResult event). */
    var subtitleKey = ""

    /** Set while a page change is the auto-advance after an episode ended (PageSwitchTask). */
    var pendingFinish = false

    /** Set while a page change is an episode picked from the sheet. */
    var seekInProgress = false

    /** Last buffered position, written by the loading listener and the progress tick. */
    var lastDurationReport = 0L
    /**
     * What the activity believes is shown. setControlsVisible compares against it so a repeated
     * call does not rebind pages.
     */
    @JvmField var controlsVisible = true
    /**
     * Posted on pagerRecyclerView after 3000 ms by scheduleHideControls. It is removed on stop and
     * destroy.
     */
    val hideControlsRunnable = PlayerTaskRunnable(this, 0)

    /** Moves the seek bar and counts watch time while playing; PlayerListener starts it. */
    val progressTicker = ProgressTicker(this)
    /**
     * Reposted, after removing any pending copy, in onStart and when the window gains focus.
     */
    val pagerSyncRunnable = ActivityRunnable(this, 5)
    val pageScrollListener = PlayerScrollListener(this)

    /**
     * Makes a shallow copy of the top-level keys using opt, so nested objects stay JSON values.
     * The callers use it to add keys to or merge event payloads.
     */
    /** The same copy, for callers outside the activity. */
    @JvmName("toMutableMapOf")
    fun toMutableMap(json: JSONObject): LinkedHashMap<String, Any?> = jsonToMap(json)

    fun JSONObject.toMutableMap(): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = opt(key)
        }
        return map
    }

    /**
     * Sends eventName only when a goods item is selected and findRechargeTemplate knows its
     * goodsId. With no template it returns without sending anything.
     */
    /** addProperties with the event name first, as the recharge sheet's dismiss listener calls it. */
    fun addEventProperties(eventName: String, properties: Map<String, Any?>) = addProperties(properties, eventName)

    fun addProperties(properties: Map<String, Any?>, eventName: String) {
        val episode = episodes.getOrNull(currentIndex)
        val baseProperties: LinkedHashMap<String, Any?> = if (episode != null) {
            // The episode payload always passes the default switch label and an empty keyword, so
            // the intent keyword is used.
            buildEpisodeEventJson(episode, (currentIndex + 1).coerceAtLeast(1), "切换下一集", "").toMutableMap()
        } else {
            LinkedHashMap()
        }
        val goods = viewModel.selectedGoods.value
        if (goods != null) {
            val goodsList = viewModel.rechargeGoods.value
            // skuIndex is the 0-based position of the selected goods in rechargeGoods, or 0 when
            // it is not found. It is sent 1-based, so the third item gives sku_index "3".
            var skuIndex = 0
            if (goodsList != null) {
                val index = goodsList.indexOfFirst { it.goodsId == goods.goodsId && it.goodsType == goods.goodsType }
                val found: Int? = if (index < 0) null else index
                if (found != null) {
                    skuIndex = found
                }
            }
            val template = viewModel.findRechargeTemplate(goods.goodsId) ?: return
            val merged = baseProperties.toMutableMap()
            val rechargeProperties = buildRechargeEventJson(template, goods, skuIndex + 1).toMutableMap()
            rechargeProperties.putAll(properties)
            // Merge order decides which value wins: episode fields first, then recharge fields,
            // then the caller's properties, each later map overwriting earlier keys.
            merged.putAll(rechargeProperties)
            EventTracker.track(eventName, properties = merged)
        }
    }

    fun collectionFingerprint(collection: EpisodeCollection): Long {
        // Polynomial hash with multiplier 31 over the collection fields and then every episode's
        // fields in list order. Long overflow wraps without error. A change to any field, or to
        // episode order, almost surely changes the result, but equal values do not prove equal
        // collections.
        var hash = 34902897112120507L + collection.lastFragmentId
        hash = hash * 31L + (collection.videoInfo?.episodeTotal ?: 0)
        hash = hash * 31L + (if (collection.ifFollow) 1L else 0L)
        hash = hash * 31L + (if (collection.ifPraise) 1L else 0L)
        hash = hash * 31L + collection.praiseNum
        hash = hash * 31L + collection.followNum
        for (episode in collection.list) {
            hash = hash * 31L + episode.id
            hash = hash * 31L + episode.vid
            hash = hash * 31L + episode.sort
            hash = hash * 31L + (if (episode.isNeedPay) 1L else 0L)
            hash = hash * 31L + episode.coinCount
            hash = hash * 31L + episode.duration
            hash = hash * 31L + episode.filepath.hashCode()
            hash = hash * 31L + episode.description.hashCode()
            hash = hash * 31L + episode.preFilepath.hashCode()
            hash = hash * 31L + episode.autoFilepath.hashCode()
            hash = hash * 31L + episode.subtitleUrl.hashCode()
            hash = hash * 31L + episode.preSubtitleUrl.hashCode()
            hash = hash * 31L + (if (episode.ifPraise) 1L else 0L)
            hash = hash * 31L + episode.praiseNum
        }
        return hash
    }

    // Durations below 1,000,000 are treated as seconds.
    fun episodeDurationMsForUi(episode: PlayerEpisode): Long {
        val duration = episode.duration
        // For example, duration 95 gives 95,000 ms, 1,200,000 is returned unchanged, and zero or
        // negative gives 0.
        return if (duration <= 0) 0L else if (duration >= 1000000) duration.toLong() else duration * 1000L
    }

    fun onEpisodeSwitchAdClosedForRecharge() {
        // The count is raised before the modulo, so the 3rd, 6th, 9th closes fetch goods, and the
        // first two do not.
        if (++episodeSwitchAdCount % 3 == 0) {
            viewModel.fetchRechargeGoods(1, true)
        }
    }

    fun onEpisodeSwitchedForAds() {
        val user = sessionManager.getUserInfo()
        // Skipped for VIP users (isVip == 1). A missing user is treated as non-VIP.
        if (user == null || user.isVip != 1) {
            val preferences = SharedSettings.of(this)
            if (preferences.getBoolean("ads_reward_unlock_enabled")) {
                // A negative setting is raised to 0, and 0 turns the cadence off. Because &&
                // short-circuits, the switch counter does not move while the cadence is off.
                var every = preferences.prefs.getInt("ads_reward_unlock_every_x_switches", 0)
                if (every < 0) {
                    every = 0
                }
                // With every = 4, the 4th, 8th and 12th switches request the ad.
                if (every > 0 && ++episodeSwitchCount % every == 0) {
                    resumeAfterSwitchAd = if (isStarted && !isCurrentLocked() && ::player.isInitialized && currentIndex != -1) {
                        playerState == 3 || playerState == 2
                    } else {
                        false
                    }
                    // adPending is set before pausing so that switchToEpisode, running at the same
                    // time, keeps the new page paused.
                    adPending = true
                    if (!isCurrentLocked() && ::player.isInitialized) {
                        pausePlayback(false)
                    }
                    // showInterstitial returns false when no ad is shown. In that case the pending
                    // flag is undone and playback restarts if it had been running.
                    if (!AdDisplayManager.showInterstitial(
                            this,
                            "instl_slide",
                            buildEpisodeJson(episodes.getOrNull(currentIndex)),
                            SwitchAdCallback(this, 9)
                        )
                    ) {
                        adPending = false
                        if (resumeAfterSwitchAd && isStarted && !isCurrentLocked()) {
                            startPlayback()
                        }
                    }
                }
            }
        }
    }

    fun showControls(scheduleHide: Boolean) {
        // Shows the controls. When asked, it also starts the 3 second auto-hide, which
        // controlsLockCount can hold off.
        setControlsVisible(true)
        if (scheduleHide) {
            scheduleHideControls()
        }
    }

    fun showRechargeGoodsSheet(goodsList: List<RechargeGoods>, pauseVideo: Boolean) {
        // A dialog cannot be shown on an activity that is finishing or already destroyed, so the
        // call is dropped.
        if (isFinishing || isDestroyed) {
            return
        }
        // The old sheet is dismissed first so rechargeSheet and loadingView point only at the
        // newest sheet.
        rechargeSheet?.dismiss()
        if (pauseVideo) {
            pausePlayback(false)
        }
        val dialog = BottomSheetDialog(this, BaseR.style.ModuleBase_BottomSheetDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_recharge_goods, null, false)
        val goodsRecyclerView = view.findViewById<RecyclerView>(R.id.rechargeGoodsRecyclerView)
        val payMethodRecyclerView = view.findViewById<RecyclerView>(R.id.rechargePayMethodRecyclerView)
        view.findViewById<TextView>(BaseR.id.loading_text).text = getString(StringsR.string.pay_processing)
        // Points loadingView at this sheet's processing overlay, replacing any earlier sheet's.
        loadingView = view.findViewById(BaseR.id.playerDataLoadingView)
        val episode = episodes.getOrNull(currentIndex)
        val baseProperties: LinkedHashMap<String, Any?> = if (episode != null) {
            buildEpisodeEventJson(episode, (currentIndex + 1).coerceAtLeast(1), "切换下一集", "").toMutableMap()
        } else {
            LinkedHashMap()
        }
        // The item flagged isHighlight == 1 is preselected, otherwise the first item. An empty
        // list leaves the selection untouched.
        val defaultGoods = goodsList.firstOrNull { it.isHighlight == 1 } ?: goodsList.firstOrNull()
        if (defaultGoods != null) {
            viewModel.selectGoods(defaultGoods)
        }
        val goodsAdapter = RechargeGoodsAdapter(RechargeGoodsCallback(this, baseProperties, 1))
        val payMethodAdapter = PayMethodAdapter(ReferenceDispatcher(viewModel))
        goodsRecyclerView.layoutManager = LinearLayoutManager(this)
        goodsRecyclerView.adapter = goodsAdapter
        goodsAdapter.submitList(goodsList, AdapterUpdateCallback(goodsAdapter, 5))
        payMethodRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        payMethodRecyclerView.adapter = payMethodAdapter
        payMethodAdapter.submitList(viewModel.payMethods.value, AdapterUpdateCallback(payMethodAdapter, 6))
        payMethodAdapter.setSelectedMethod(viewModel.selectedPayMethod.value)
        // When no pay methods are cached a load is started. The collector job launched below then
        // pushes the result into the adapter.
        if (viewModel.payMethods.value.isEmpty()) {
            viewModel.loadPayMethods()
        }
        // Both collector jobs run in lifecycleScope and are passed to the dismiss listener
        // together with the exposure scroll listener.
        val payMethodsJob = lifecycleScope.launch(block = PayMethodsCollectJob(this, payMethodAdapter, payMethodRecyclerView))
        val selectedPayMethodJob = lifecycleScope.launch(block = SelectedPayMethodJob(this, payMethodAdapter))
        val exposureCallback = RechargeGoodsCallback(this, baseProperties, 0)
        // One set shared by the scroll listener and the first check, so each goodsId_goodsType is
        // reported once per sheet.
        val exposedKeys = LinkedHashSet<String>()
        val exposureListener = ExposureScrollListener(goodsRecyclerView, goodsList, this, exposedKeys, exposureCallback)
        goodsRecyclerView.addOnScrollListener(exposureListener)
        // Posted so the first exposure check runs after the list has laid out and visible
        // positions are known.
        goodsRecyclerView.post(ExposureCheckTask(goodsRecyclerView, goodsList, this, exposedKeys, exposureCallback, 0))
        view.findViewById<TextView>(R.id.rechargeSubscribeButton)?.setOnClickListener(ClickDispatcher(this, 2))
        dialog.setContentView(view)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        dialog.setOnDismissListener(
            RechargeSheetDismissListener(
                payMethodsJob,
                selectedPayMethodJob,
                goodsRecyclerView,
                exposureListener,
                this,
                dialog,
                pauseVideo
            )
        )
        val initConfig = sessionManager.appConfigFlow.value
        // When hidePayMethod is 1, the method row is hidden and an empty PayMethod is selected
        // instead.
        if (initConfig != null && initConfig.hidePayMethod == 1) {
            payMethodRecyclerView.visibility = View.GONE
            viewModel.selectPayMethod(PayMethod())
        }
        rechargeSheet = dialog
        dialog.show()
    }

    fun stopWatchDurationTick() {
        // Clearing the baseline means the next tick only sets a new baseline, so the gap is not
        // counted as watch time.
        lastTickTime = 0L
    }

    fun syncPlayerSources(oldEpisodes: List<PlayerEpisode>, newEpisodes: List<PlayerEpisode>) {
        // Does nothing before initView has built the player.
        if (!::player.isInitialized) {
            return
        }
        // An empty list clears every registered source and resets playerIndex so the next switch
        // uses moveTo.
        if (newEpisodes.isEmpty()) {
            sourceUrls.clear()
            playerIndex = -1
            player.clear()
            return
        }
        val oldUrls = buildSourceUrls(oldEpisodes)
        val newUrls = buildSourceUrls(newEpisodes)
        // Fast path: the new list is at least as long as the old one, and every old index keeps
        // its episode id and source URL.
        if (oldEpisodes.isNotEmpty() && newEpisodes.size >= oldEpisodes.size) {
            // Existing entries unchanged: only register the appended episodes.
            val unchanged = oldEpisodes.withIndex().all { (index, oldEpisode) ->
                val newEpisode = newEpisodes.getOrNull(index)
                // For example, going from 10 to 15 episodes with the first 10 unchanged keeps
                // their uids, so the playing source is not disturbed, and registers indexes 10 to
                // 14.
                newEpisode != null && oldEpisode.id == newEpisode.id &&
                    oldUrls.getOrNull(index) == newUrls.getOrNull(index)
            }
            if (unchanged) {
                if (newEpisodes.size > oldEpisodes.size) {
                    for (index in oldEpisodes.size until newEpisodes.size) {
                        val url = newUrls.getOrNull(index) ?: ""
                        // A blank URL gets no uid. switchToEpisode then finds no entry in
                        // sourceUrls for that index and returns without moving the player.
                        if (url.isNotBlank()) {
                            // Each registration gets a fresh random uid. The uid, not the URL, is
                            // what moveTo selects.
                            val uid = UUID.randomUUID().toString()
                            sourceUrls[index] = uid
                            player.addUrl(url, uid)
                        }
                    }
                }
                return
            }
        }
        // Any other change rebuilds everything: all sources are cleared, every index is registered
        // again with new uids, and playerIndex is reset.
        player.clear()
        sourceUrls.clear()
        playerIndex = -1
        newEpisodes.forEachIndexed { index, _ ->
            val url = newUrls.getOrNull(index) ?: ""
            if (url.isNotBlank()) {
                val uid = UUID.randomUUID().toString()
                sourceUrls[index] = uid
                player.addUrl(url, uid)
            }
        }
    }

    fun syncSelectedEpisode(force: Boolean) {
        // Brings the pager and player in line with the view model's current episode. It returns
        // when the view model has none.
        val selected = viewModel.currentEpisode.value ?: return
        if (!force) {
            val currentId = episodes.getOrNull(currentIndex)?.id ?: 0
            // When not forced, it returns if the page already shows that episode. Ids of 0 or less
            // never count as a match.
            if (currentId > 0 && currentId == selected.id) {
                return
            }
        }
        val index = episodes.indexOfFirst { it.id == selected.id }
        // An episode that is not in the local list is ignored.
        if (index < 0) {
            return
        }
        preloadNearby(index)
        if (viewPager.currentItem != index) {
            // Jumps without animation and marks the change as programmatic. The posted action runs
            // after the pager has settled on the new item.
            isProgrammaticPageChange = true
            viewPager.setCurrentItem(index, false)
            viewPager.post(PlayerActionRunnable(this, index, 2))
            return
        }
        if (force) {
            // Forced and already on the page: a posted action handles the re-selection after the
            // current frame.
            viewPager.post(PlayerActionRunnable(this, index, 3))
            return
        }
        switchPage(index, false)
    }

    // Counts watch time in 10 second units while playing.
    fun tickWatchDuration() {
        // Times only unlocked episodes. A locked or missing episode clears the counters and the
        // key.
        val episode = episodes.getOrNull(currentIndex)
        val key = if (episode != null) "${episode.vid}_${episode.sort}_${episode.id}" else ""
        if (key.isNotBlank() && (episode == null || !episode.isNeedPay)) {
            if (key != lastWatchKey) {
                lastWatchKey = key
                // A new episode restarts the counters but keeps the new key.
                resetWatchTimer(true)
            }
            if (episode != null) {
                // Time counts only in state 3 while the activity is started. Otherwise the
                // baseline is dropped so the gap is skipped.
                if (playerState == 3 && isStarted) {
                    val now = SystemClock.elapsedRealtime()
                    val last = lastTickTime
                    if (last <= 0L) {
                        lastTickTime = now
                    } else {
                        val delta = (now - last).coerceAtLeast(0L)
                        lastTickTime = now
                        if (delta > 0L) {
                            watchDurationAccum += delta
                            // Example: 25,000 ms accumulated gives 2 units. With reportedMinutes
                            // at 0 the loop reports twice and leaves the count at 2.
                            val ticks = (watchDurationAccum / 10000L).toInt()
                            while (reportedMinutes < ticks) {
                                reportedMinutes++
                                val vid = episode.vid
                                val sort = episode.sort
                                val id = episode.id
                                // Ids of zero or less still advance reportedMinutes, so those
                                // units are skipped, not reported later.
                                if (vid > 0 && sort > 0 && id > 0) {
                                    viewModel.reportWatchDuration(vid, sort, id)
                                }
                            }
                        }
                    }
                } else {
                    lastTickTime = 0L
                }
            }
        } else {
            resetWatchTimer(false)
        }
    }

    fun reportExitFailure(failReason: String) {
        // Runs only for deeplink or pull-open launches (shouldReport) and only if the start report
        // has not run. It also blocks the start report from running later.
        if (shouldReport() && !firstFrameReported) {
            firstFrameReported = true
            val vid = intent.getIntExtra("vid", 0)
            val trace = com.bumptech.glide.a
            if (trace != null && !trace.reported) {
                trace.reported = true
                // Elapsed time since the trace began, clamped to 0 through Int.MAX_VALUE before
                // conversion.
                val elapsed = (SystemClock.elapsedRealtime() - trace.startElapsedRealtime)
                    .coerceIn(0L, 2147483647L).toInt()
                com.bumptech.glide.p(
                    this,
                    false,
                    trace.mediaSource,
                    trace.campaignId,
                    if (vid > 0) vid else trace.vid,
                    trace.episodeId ?: 0,
                    elapsed,
                    trace.adGroupId,
                    trace.isAttributionDirect,
                    trace.deeplinkValue,
                    trace.clickId,
                    failReason
                )
                // Clearing c_2.a after the call means the same trace cannot be reported twice.
                com.bumptech.glide.a = null
            }
        }
    }

    fun reportEpisodePlayStart() {
        // A segment that is already open is not restarted. reportEpisodeStop must close it first.
        if (segmentStartTime > 0L) return
        val episode = episodes.getOrNull(currentIndex) ?: return
        // The intent's source method, or the default label, is read only once. After that,
        // switchPage keeps playSourceMethod current.
        if (!sourceMethodResolved) {
            playSourceMethod = intent.getStringExtra("play_source_method").orEmpty()
                .ifBlank { "点击剧封面跳转播放器" }
            sourceMethodResolved = true
        }
        // Clearing the finished-key sets lets an episode or drama that is replayed report its
        // finished events again.
        finishedEpisodeKeys.clear()
        finishedDramaIds.clear()
        segmentStartTime = System.currentTimeMillis()
        // Seeds the segment's highest progress with the player's current position, raised to zero
        // if negative.
        maxPlayProgress = player.currentPosition.coerceAtLeast(0L)
        isSegmentWatching = false
        val properties =
            buildEpisodeEventJson(episode, (currentIndex + 1).coerceAtLeast(1), "切换下一集", "").toMutableMap()
        properties["pause_point_no"] = getPausePointNo()
        EventTracker.track(
            "EpisodePlayStart",
            properties = properties,
            options = TrackOptions(12, 600L, 0L, "player-start-${episode.id}")
        )
        val vid = episode.vid
        var eid = episode.id
        // firstFrameReported is set here even when the trace is absent or belongs to another
        // drama, so no exit-failure report follows for this launch.
        if (shouldReport() && !firstFrameReported) {
            firstFrameReported = true
            val trace = com.bumptech.glide.a
            if (trace != null && !trace.reported) {
                val traceVid = trace.vid
                // The trace applies when it carries no vid, or the same vid as this drama.
                if (traceVid <= 0 || traceVid == vid) {
                    trace.reported = true
                    val elapsed = (SystemClock.elapsedRealtime() - trace.startElapsedRealtime)
                        .coerceIn(0L, 2147483647L).toInt()
                    if (eid <= 0) {
                        // An episode without an id falls back to the episode id recorded on the
                        // trace.
                        eid = trace.episodeId ?: 0
                    }
                    com.bumptech.glide.p(
                        this,
                        true,
                        trace.mediaSource,
                        trace.campaignId,
                        vid,
                        eid,
                        elapsed,
                        trace.adGroupId,
                        trace.isAttributionDirect,
                        trace.deeplinkValue,
                        trace.clickId,
                        null
                    )
                    com.bumptech.glide.a = null
                }
            }
        }
    }

    fun switchToEpisode(index: Int) {
        // The player cannot render without an attached surface, so the index is only remembered
        // and any ad pause is kept.
        if (!surfaceAttached) {
            pendingIndex = index
            if (adPending || hotStartAdShowing) {
                pausePlayback(false)
            }
            return
        }
        pendingIndex = -1
        val episode = episodes.getOrNull(index)
        var subtitleUrl = ""
        if (episode != null) {
            // A locked episode's subtitle comes from the previous episode's preview subtitle,
            // falling back to its own. This matches the way buildSourceUrls picks the video.
            subtitleUrl = if (episode.isNeedPay && index > 0) {
                (episodes.getOrNull(index - 1)?.preSubtitleUrl ?: "").ifBlank { episode.subtitleUrl }
            } else {
                episode.subtitleUrl
            }
        }
        currentSubtitleUrl = subtitleUrl
        subtitleView?.clearAll()
        val targetEpisode = episodes.getOrNull(index)
        // A locked target is paused, its video hidden, and its holder given the locked-page
        // callback. The player is not moved to it.
        if (targetEpisode != null && targetEpisode.isNeedPay) {
            player.pause()
            isPausedByUser = true
            pausedAtEnd = false
            pageAdapter.setPlaying(false)
            if (::textureView.isInitialized) {
                textureView.visibility = View.INVISIBLE
            }
            withCurrentHolder(PlayerHolderCallback(this, 0))
            return
        }
        val uid = sourceUrls[index]
        if (uid == null) {
            if (adPending || hotStartAdShowing) {
                pausePlayback(false)
            }
            return
        }
        setHolderActive(currentIndex, true)
        isPausedByUser = false
        val previous = playerIndex
        // Adjacent steps use moveToNext or moveToPrev, and anything else uses moveTo(uid). With
        // previous 4, index 5 moves next, while index 7 or an unknown previous (-1) uses moveTo.
        when {
            previous == -1 -> player.moveTo(uid)
            index == previous + 1 -> player.moveToNext()
            index == previous - 1 -> player.moveToPrev()
            else -> player.moveTo(uid)
        }
        playerIndex = index
        // When the activity is stopped, the player is moved but kept paused.
        if (!isStarted) {
            player.pause()
            return
        }
        // After a user pause (pausedAtEnd) the new episode is loaded but not started.
        if (!pausedAtEnd) {
            player.start()
            isPausedByUser = false
            pageAdapter.setPlaying(true)
            if (currentIndex != -1) {
                (pagerRecyclerView.findViewHolderForAdapterPosition(currentIndex) as? PlayerPageHolder)
                    ?.updatePlayButton(false)
            }
        }
        // Checked again after start so an ad requested meanwhile pauses the newly started episode.
        if (adPending || hotStartAdShowing) {
            pausePlayback(false)
        }
    }

    fun pausePlayback(end: Boolean) {
        if (!::player.isInitialized) return
        player.pause()
        // Dropping the tick baseline keeps paused time out of the watch duration.
        lastTickTime = 0L
        isPausedByUser = true
        // end = true makes the pause sticky through page switches. end = false leaves an earlier
        // sticky pause in place.
        if (end) {
            pausedAtEnd = true
        }
        pageAdapter.setPlaying(false)
    }

    fun preloadNearby(centerIndex: Int) {
        // Warms the image cache with covers from one page before to three after. Center 0 of 10
        // gives 0 to 3, center 9 gives 8 and 9.
        if (episodes.isEmpty()) return
        val start = (centerIndex - 1).coerceAtLeast(0)
        val end = (centerIndex + 3).coerceAtMost(episodes.lastIndex)
        if (start <= end) {
            for (i in start..end) {
                val url = episodes[i].snapshotUrl
                if (!url.isBlank()) {
                    Glide.with(this).load(url).centerCrop().preload()
                }
            }
        }
    }

    fun resumePlayback() {
        // Checks run in this order: started with a page, locked page, pending ad, then surface.
        // Each one that fails stops the resume.
        if (!isStarted || currentIndex == -1) return
        if (isCurrentLocked()) {
            withCurrentHolder(PlayerHolderCallback(this, 0))
            return
        }
        if (adPending || hotStartAdShowing) {
            pausePlayback(false)
            return
        }
        attachTextureView(currentIndex)
        if (!initPlayerSurface()) {
            pendingStart = true
            return
        }
        // In any state other than 3 or 4, playerIndex is reset so switchToEpisode reloads the page
        // with moveTo(uid).
        if (playerState != 4 && playerState != 3) {
            playerIndex = -1
            switchToEpisode(currentIndex)
        } else if (pausedAtEnd) {
            if (currentIndex != -1) {
                (pagerRecyclerView.findViewHolderForAdapterPosition(currentIndex) as? PlayerPageHolder)
                    ?.updatePlayButton(true)
            }
        } else {
            player.start()
        }
    }

    fun reportDramaFinished(episode: PlayerEpisode) {
        // Only the episode whose sort reaches the drama's highest episode number counts. With 80
        // episodes, sort 80 reports.
        if (episode.vid <= 0) return
        val maxEpisodeNo = getMaxEpisodeNo()
        if (maxEpisodeNo > 0 && episode.sort > 0 && episode.sort >= maxEpisodeNo) {
            // One report per drama vid until the set is cleared by reportEpisodePlayStart.
            if (!finishedDramaIds.add(episode.vid)) return
            val params = mapOf(
                "vid" to episode.vid,
                "eid" to episode.id,
                "ep_no" to episode.sort,
                "unlock_type" to unlockType(episode)
            )
            EventTracker.track(
                "DramaFinished",
                properties = params,
                options = TrackOptions(12, 1500L, 0L, "drama-finished-${episode.vid}")
            )
            val vid = episode.vid
            // The finished-episode keys are reset after the drama report, and this vid is added
            // back so the drama stays deduplicated.
            finishedEpisodeKeys.clear()
            finishedDramaIds.clear()
            if (vid > 0) {
                finishedDramaIds.add(vid)
            }
        }
    }

    fun reportEpisodeFinished(episode: PlayerEpisode) {
        if (episode.vid > 0 && episode.id > 0) {
            // A segment in which the user seeked does not count as finished.
            if (isSegmentWatching) return
            val key = "${episode.vid}-${episode.id}"
            // One report per "vid-id" key until reportEpisodePlayStart or reportDramaFinished
            // clears the set.
            if (!finishedEpisodeKeys.add(key)) return
            val params = mapOf(
                "vid" to episode.vid,
                "eid" to episode.id,
                "ep_no" to episode.sort,
                "unlock_type" to unlockType(episode)
            )
            EventTracker.track(
                "EpisodeFinished",
                properties = params,
                options = TrackOptions(12, 1500L, 0L, "episode-finished-$key")
            )
        }
    }

    fun reportEpisodeStop(stopMethod: String) {
        if (!::player.isInitialized) return
        val episode = episodes.getOrNull(currentIndex) ?: return
        // Reports only an open segment of an unlocked episode, then closes it.
        if (segmentStartTime > 0L && !episode.isNeedPay) {
            val stopPosition = player.currentPosition.coerceAtLeast(0L)
            maxPlayProgress = max(maxPlayProgress, stopPosition)
            // Measured by wall clock from segment start, so it includes any pause inside the
            // segment.
            val watchMs = (System.currentTimeMillis() - segmentStartTime).coerceAtLeast(0L)
            // Built before switchPage replaces playSourceMethod, so the event carries the method
            // of the segment being closed.
            val pageInfo = buildSrcPageInfo((currentIndex + 1).coerceAtLeast(1), "切换下一集")
            val params = mapOf(
                "vid" to episode.vid,
                "eid" to episode.id,
                "ep_no" to episode.sort,
                "watch_time_ms" to watchMs,
                "stop_method" to stopMethod,
                "play_progress_max" to maxPlayProgress,
                "play_progress_end" to stopPosition,
                "is_finished" to (playerState == 6),
                "is_total_finished" to (currentIndex == episodes.lastIndex && playerState == 6),
                "unlock_type" to unlockType(episode),
                "is_free_episode" to !episode.isNeedPay,
                "is_free_drama" to !episodes.any { it.isNeedPay },
                "ad_point" to 0,
                "episode_max_no" to getMaxEpisodeNo(),
                "pause_point_no" to getPausePointNo(),
                "keyword" to keyword
            )
            EventTracker.track(
                "EpisodePlay",
                sourceInfo = pageInfo,
                properties = params,
                options = TrackOptions(12, 150L, 0L, "episode-stop-${episode.id}-$stopMethod")
            )
            // Closing the segment lets the next reportEpisodePlayStart open a new one.
            segmentStartTime = 0L
            maxPlayProgress = 0L
            isSegmentWatching = false
        }
    }

    fun resetWatchTimer(keepSent: Boolean) {
        // Clears all watch counters. keepSent = true keeps lastWatchKey, which tickWatchDuration
        // needs when it has just stored a new key.
        watchDurationAccum = 0L
        reportedMinutes = 0
        lastTickTime = 0L
        if (!keepSent) {
            lastWatchKey = ""
        }
    }

    val keyword: String
        get() = intent.getStringExtra("keyword").orEmpty().trim()

    fun getMaxEpisodeNo(): Int {
        // Priority is the detail's episodeTotal, then the highest sort, then the list size. With
        // total 0 and sorts 1 to 12 it gives 12, and with five episodes all of sort 0 it gives 5.
        val total = videoDetail?.episodeTotal ?: 0
        if (total > 0) return total
        val maxSort = episodes.maxOfOrNull { it.sort } ?: 0
        return if (maxSort <= 0) episodes.size else maxSort
    }

    fun getPausePointNo(): Int {
        // Lowest positive sort among locked episodes. With locked sorts 11 and 12 it gives 11, and
        // with no locked episode it gives 0.
        return episodes.filter { it.isNeedPay }
            .map { it.sort }
            .filter { it > 0 }
            .minOrNull() ?: 0
    }

    fun buildSrcPageInfo(index: Int, moduleName: String): TrackSource {
        // Blank source page extras fall back to the player page entry in PageRegistry. The display
        // name falls back further to the page name.
        var pageId = intent.getStringExtra("src_page_id").orEmpty()
        if (pageId.isBlank()) {
            pageId = PageRegistry.player.pageId
        }
        var pageName = intent.getStringExtra("src_page_name").orEmpty()
        if (pageName.isBlank()) {
            pageName = PageRegistry.player.pageName
        }
        var pageDisplayName = intent.getStringExtra("src_page_display_name").orEmpty()
        if (pageDisplayName.isBlank()) {
            val page = PageRegistry.player
            pageDisplayName = page.pageDisplayName ?: page.pageName
        }
        // tabId is null when the extra is absent, so an absent tab stays different from tab 0.
        val tabIntent = intent.takeIf { it.hasExtra("src_tab_id") }
        val tabId = tabIntent?.getIntExtra("src_tab_id", 0)
        val tabName = intent.getStringExtra("src_tab_name").orEmpty()
        val tabDisplayName = intent.getStringExtra("src_tab_display_name").orEmpty()
        val configureId = intent.getStringExtra("configure_id").orEmpty()
        val moduleId = intent.getStringExtra("src_module_id").orEmpty()
        val srcModuleName = intent.getStringExtra("src_module_name").orEmpty()
        val moduleDisplayName = intent.getStringExtra("src_module_display_name").orEmpty()
        val moduleCategory = intent.getStringExtra("src_module_category").orEmpty()
        // The outer index is null when its extra is absent, and otherwise raised to at least zero.
        val outerIndex = if (intent.hasExtra("src_outer_index")) {
            intent.getIntExtra("src_outer_index", 0).coerceAtLeast(0)
        } else {
            null
        }
        // For an absent extra this gives null. index is used only as the getIntExtra default for a
        // present extra that is not an int.
        val innerIndex = if (intent.hasExtra("src_inner_index")) {
            intent.getIntExtra("src_inner_index", index).coerceAtLeast(0)
        } else {
            null
        }
        val location = intent.getStringExtra("src_location").orEmpty().let { if (it.isBlank()) "" else it }
        // The method falls back from the current playSourceMethod, to the intent extra, to
        // moduleName.
        var method: String? = playSourceMethod
        if (method!!.isBlank()) {
            method = null
        }
        if (method == null) {
            val extraMethod = intent.getStringExtra("play_source_method").orEmpty()
            method = if (extraMethod.isBlank()) moduleName else extraMethod
        }
        return TrackSource(
            pageId,
            pageName,
            pageDisplayName,
            tabId,
            tabName,
            tabDisplayName,
            configureId,
            moduleId,
            srcModuleName,
            moduleDisplayName,
            moduleCategory,
            outerIndex,
            innerIndex,
            location,
            method
        )
    }

    fun startPlayback() {
        // Same gate order as resumePlayback. When the surface is not ready, it sets pendingStart
        // and returns.
        if (!::player.isInitialized || !isStarted) return
        if (isCurrentLocked()) {
            withCurrentHolder(PlayerHolderCallback(this, 0))
            return
        }
        if (adPending || hotStartAdShowing) {
            pausePlayback(false)
            return
        }
        if (currentIndex != -1) {
            attachTextureView(currentIndex)
        }
        if (!initPlayerSurface()) {
            pendingStart = true
            return
        }
        // A finished video (state 6) is seeked back to 0 so the toggle replays it.
        if (playerState == 6) {
            player.seekTo(0L, IPlayer.SeekMode.Inaccurate)
        }
        setHolderActive(currentIndex, true)
        player.start()
        isPausedByUser = false
        // Starting here clears the sticky user pause, so later page switches start playback on
        // their own again.
        pausedAtEnd = false
        pageAdapter.setPlaying(true)
        saveProgressIfNeeded()
    }

    fun scheduleHideControls() {
        if (!::pagerRecyclerView.isInitialized) return
        // Any pending hide is removed first, so at most one is queued.
        pagerRecyclerView.removeCallbacks(hideControlsRunnable)
        if (!isStarted) return
        // While a lock is held, the old timer stays cancelled and no new one is posted.
        if (controlsLockCount > 0) return
        pagerRecyclerView.postDelayed(hideControlsRunnable, 3000L)
    }

    fun setControlsVisible(visible: Boolean) {
        // Setting the same value rebinds nothing. A visible value only restarts the hide timer.
        if (controlsVisible == visible) {
            if (visible) scheduleHideControls()
            return
        }
        controlsVisible = visible
        // The adapter flag plus the controls-visibility payload makes the active page rebind only
        // that part.
        if (::pageAdapter.isInitialized && pageAdapter.controlsEnabled != visible) {
            pageAdapter.controlsEnabled = visible
            val active = pageAdapter.selectedIndex
            if (active != -1) {
                pageAdapter.notifyItemChanged(active, "payload_controls_visibility")
            }
        }
        if (::viewPager.isInitialized) {
            // The holder bound at the pager's current item is updated directly, so the change
            // shows without waiting for the rebind.
            val current = viewPager.currentItem
            if (current != -1) {
                (pagerRecyclerView.findViewHolderForAdapterPosition(current) as? PlayerPageHolder)
                    ?.setControlsVisible(visible)
            }
        } else {
            if (currentIndex != -1) {
                (pagerRecyclerView.findViewHolderForAdapterPosition(currentIndex) as? PlayerPageHolder)
                    ?.setControlsVisible(visible)
            }
        }
        if (visible) {
            scheduleHideControls()
        }
    }

    fun showEpisodeSheet(selectTab: EpisodeTab) {
        val episodeList = viewModel.episodes.value
        if (episodeList.isEmpty()) return
        // The selection callback receives dialogRef before the dialog exists. It can reach the
        // dialog only after element is set at the end.
        val dialogRef = Ref.ObjectRef<BottomSheetDialog?>()
        val detail = videoDetail
        val currentEpisodeId = viewModel.currentEpisode.value?.id
        val onEpisodeSelected = EpisodeSelectCallback(0, this, dialogRef)
        var dialog: BottomSheetDialog? = null
        if (episodeList.isNotEmpty()) {
            var context: Context = this
            var activity: Activity? = null
            // Walks the ContextWrapper chain until it finds an Activity. No sheet is built if none
            // is found.
            while (true) {
                if (context is Activity) {
                    activity = context
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.baseContext
            }
            if (activity != null) {
                val sheetDialog = BottomSheetDialog(activity, BaseR.style.ModuleBase_BottomSheetDialog)
                dialog = sheetDialog
                sheetDialog.setCancelable(true)
                sheetDialog.setCanceledOnTouchOutside(true)
                sheetDialog.behavior.isDraggable = true
                val view = LayoutInflater.from(activity).inflate(BaseR.layout.bottom_sheet_episode_selection, null, false)
                sheetDialog.setContentView(view)
                sheetDialog.window?.let { dialogWindow ->
                    dialogWindow.setBackgroundDrawable(ColorDrawable(0))
                    dialogWindow.setDimAmount(0.5f)
                }
                // With no current episode, id 0 is passed as the selection.
                val selectedId = currentEpisodeId ?: 0
                val cornerRadius = 16.0f * activity.resources.displayMetrics.density
                val panel = EpisodeSelectionPanel(
                    activity,
                    view,
                    episodeList,
                    detail,
                    selectedId,
                    onEpisodeSelected,
                    selectTab,
                    cornerRadius
                )
                val total = if (detail != null) {
                    // A positive episodeTotal from the detail is used, otherwise the list size.
                    detail.episodeTotal.takeIf { it > 0 } ?: episodeList.size
                } else {
                    episodeList.size
                }
                // Raised to at least 1 so an empty total still yields one range.
                val maxSort = max(1, total)
                // Episode ranges of 30 per tab.
                val ranges = ArrayList<EpisodeRange>()
                var start = 1
                // Example: a total of 75 gives ranges 1-30, 31-60 and 61-75.
                while (start <= maxSort) {
                    ranges.add(EpisodeRange(start, min(start + 29, maxSort)))
                    start += 30
                }
                panel.ranges = if (ranges.isEmpty()) listOf(EpisodeRange(1, 1)) else ranges
                val currentEpisode = episodeList.firstOrNull { it.id == panel.selectedEpisodeId }
                // Falls back to the first episode's sort, then to 1, when the current episode is
                // not in the list.
                val currentSort = currentEpisode?.sort ?: (episodeList.firstOrNull()?.sort ?: 1)
                // Picks the range containing the current sort, or the first range when none does.
                val rangeIndex = panel.ranges.indexOfFirst { currentSort <= it.end && it.start <= currentSort }
                panel.selectedTab = if (rangeIndex < 0) 0 else rangeIndex
                val panelContext = panel.activity
                val introTab = panel.introTabView
                introTab.text = panelContext.getString(StringsR.string.episode_selection_intro)
                val episodesTab = panel.selectionsTabView
                episodesTab.text = panelContext.getString(StringsR.string.episode_selection_episodes)
                panel.titleView.text = detail?.englishName
                panel.introText.text = detail?.intro?.takeIf { it.isNotBlank() } ?: " "
                panel.hotText.text = detail?.playsNum?.takeIf { it.isNotBlank() } ?: " "
                val coverUrl = detail?.coverPath?.takeIf { it.isNotBlank() } ?: ""
                val coverView = panel.coverView
                if (coverUrl.isNotEmpty()) {
                    if (coverUrl.isBlank()) {
                        coverView.setImageDrawable(null)
                    } else {
                        Glide.with(coverView).load(coverUrl)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners((coverView.resources.displayMetrics.density * 4).toInt())
                                    )
                                )
                            )
                            .into(coverView)
                    }
                } else {
                    coverView.setImageDrawable(null)
                }
                val labels = detail?.labels ?: emptyList()
                val tagLayout = panel.tagsContainer
                tagLayout.removeAllViews()
                // Uses the display name, or the name when that is blank, trimmed, and drops empty
                // results.
                val tagNames = labels.map { label -> label.englishName.ifBlank { label.name }.trim() }
                    .filter { it.isNotEmpty() }
                if (tagNames.isNotEmpty()) {
                    val horizontalPadding = (4 * panelContext.resources.displayMetrics.density).toInt()
                    val verticalPadding = (2 * panelContext.resources.displayMetrics.density).toInt()
                    val tagSpacing = (8 * panelContext.resources.displayMetrics.density).toInt()
                    // Fitting tags needs the row width. When the layout has no width yet, the tags
                    // are built by a layout listener instead.
                    if (tagLayout.isLaidOut && !tagLayout.isLayoutRequested) {
                        tagLayout.removeAllViews()
                        val width = tagLayout.width
                        if (width > 0) {
                            for (tag in UiHelper.fitTagsInWidth(panelContext, width, ArrayList(tagNames))) {
                                val tagView = TextView(panelContext)
                                tagView.text = tag
                                tagView.setTextColor(-1)
                                tagView.textSize = 10.0f
                                tagView.maxLines = 1
                                tagView.setBackgroundResource(BaseR.drawable.bg_episode_selection_tag)
                                tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                                val params = LinearLayout.LayoutParams(-2, -2)
                                params.marginEnd = tagSpacing
                                tagLayout.addView(tagView, params)
                            }
                        }
                    } else {
                        tagLayout.addOnLayoutChangeListener(
                            EpisodeTagLayoutListener(panel, ArrayList(tagNames), horizontalPadding, verticalPadding, tagSpacing)
                        )
                    }
                }
                panel.episodeAdapter = EpisodeAdapter(EpisodeItemCallback(panel, 25))
                introTab.setOnClickListener(SelectionModeClickListener(panel, 0))
                episodesTab.setOnClickListener(SelectionModeClickListener(panel, 1))
                panel.switchTab(panel.initialTab)
                val rangeTabLayout = panel.rangeTabsContainer
                rangeTabLayout.removeAllViews()
                val rangeTabViews = panel.rangeTabViews
                rangeTabViews.clear()
                val rangeTabSpacing = (18 * panelContext.resources.displayMetrics.density).toInt()
                panel.ranges.forEachIndexed { index, range ->
                    val rangeView = TextView(panelContext)
                    rangeView.text = "${range.start}-${range.end}"
                    rangeView.textSize = 16.0f
                    // 16 is Gravity.CENTER_VERTICAL.
                    rangeView.gravity = 16
                    // One tab per range. A click selects the range at that index on the panel.
                    rangeView.setOnClickListener(io.bidmachine.media3.ui.f_2(index, 1, panel))
                    val params = LinearLayout.LayoutParams(-2, -1)
                    // Every tab after the first is set 18dp from the previous one.
                    if (index > 0) {
                        params.marginStart = rangeTabSpacing
                    }
                    rangeTabLayout.addView(rangeView, params)
                    rangeTabViews.add(rangeView)
                }
                panel.updateRangeTabStyles()
                // Scrolling to the selected range tab also waits for layout when the tab row has
                // not been measured.
                if (rangeTabLayout.isLaidOut && !rangeTabLayout.isLayoutRequested) {
                    panel.scrollRangeTabs(false)
                } else {
                    rangeTabLayout.addOnLayoutChangeListener(PanelLayoutListener(panel, 1))
                }
                panel.rangeScroll.setOnScrollChangeListener(panel.episodeGridAdapter)
                val episodeRecyclerView = panel.episodeGrid
                episodeRecyclerView.layoutManager = panel.gridLayoutManager
                episodeRecyclerView.adapter = panel.episodeAdapter
                // Unit 1 is COMPLEX_UNIT_DIP, so the spacing is 8dp in pixels.
                val itemSpacing = TypedValue.applyDimension(1, 8.0f, panelContext.resources.displayMetrics).toInt()
                episodeRecyclerView.addItemDecoration(SpacingItemDecoration(itemSpacing, 0))
                episodeRecyclerView.addOnScrollListener(panel.rangeTabAdapter)
                val episodeAdapter = panel.episodeAdapter
                val selectedEpisodeId = panel.selectedEpisodeId
                // The adapter list is replaced in full and redrawn with the selected id.
                episodeAdapter.episodes.clear()
                episodeAdapter.episodes.addAll(episodeList)
                episodeAdapter.selectedIndex = selectedEpisodeId
                episodeAdapter.notifyDataSetChanged()
                val rootView = panel.root
                // Syncing the range and scrolling to the current episode need measured views, so
                // they wait for layout when needed.
                if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                    EpisodeSelectionPanel.syncSelectedRange(panel)
                    panel.scrollRangeTabs(false)
                    EpisodeSelectionPanel.scrollToSelectedEpisode(panel)
                } else {
                    rootView.addOnLayoutChangeListener(PanelLayoutListener(panel, 0))
                }
                sheetDialog.setOnDismissListener(DismissCallbackListener(null, 0))
                sheetDialog.show()
            }
        }
        // Set after show, or left null when no Activity was found.
        dialogRef.element = dialog
    }

    fun scrollToPage(index: Int) {
        if (!::pagerRecyclerView.isInitialized) return
        // Posted so the scroll runs after any pending layout of the pager list.
        pagerRecyclerView.post(PlayerActionRunnable(this, index, 1))
    }

    fun releaseControlsLock() {
        // Never drops below zero, so an extra release cannot leave a negative count.
        controlsLockCount = (controlsLockCount - 1).coerceAtLeast(0)
        if (controlsLockCount == 0) {
            scheduleHideControls()
        }
    }

    fun advanceToCurrentPage(force: Boolean) {
        // Switches the player to whatever page the pager is showing.
        if (episodes.isEmpty()) return
        val target = if (viewPager.currentItem != -1) {
            viewPager.currentItem
        } else if (force) {
            0
        } else {
            -1
        }
        if (target == -1) return
        // When not forced, staying on the current page changes nothing.
        if (!force && target == currentIndex) return
        val episode = episodes.getOrNull(target)
        // Pager moves made by code skip the view model update, so the selection does not loop back
        // through syncSelectedEpisode.
        if (episode != null && !isProgrammaticPageChange) {
            viewModel.selectEpisode(episode)
        }
        // Always forced, so that on the same index the adapter's active state is refreshed again.
        switchPage(target, true)
    }

    fun setHolderActive(index: Int, active: Boolean) {
        // -1 means no page and is ignored. A holder that is not bound is skipped by the safe cast.
        if (index == -1) return
        (pagerRecyclerView.findViewHolderForAdapterPosition(index) as? PlayerPageHolder)?.setCoverVisible(active)
    }

    fun withCurrentHolder(block: (PlayerPageHolder) -> Any?) {
        val index = currentIndex
        if (index == -1) return
        // The block is skipped when the current page has no bound holder, for example while it is
        // off screen.
        val holder = pagerRecyclerView.findViewHolderForAdapterPosition(index) as? PlayerPageHolder ?: return
        block(holder)
    }

    override fun buildHotStartAdEventExtra(): JSONObject {
        // Ad extras describe the current episode, using the same fields as buildEpisodeJson.
        return buildEpisodeJson(episodes.getOrNull(currentIndex))
    }

    override fun currentTrackPage(): TrackPage = PageRegistry.player

    override fun finish() {
        val vid = intent.getIntExtra("vid", 0)
        var result = viewModel.currentEpisode.value
        val current = episodes.getOrNull(currentIndex)
        val visible = episodes.getOrNull(if (::viewPager.isInitialized) viewPager.currentItem else -1)
        val extraEpisodeId = intent.getIntExtra("episodeId", 0)
        // The reported episode id is the first positive one among the view model's current
        // episode, the playing page, the visible page and the "episodeId" extra.
        val episodeId = listOf(
            result?.id ?: 0,
            current?.id ?: 0,
            visible?.id ?: 0,
            extraEpisodeId
        ).firstOrNull { it > 0 } ?: 0
        // The episode object returned is the one whose id matches. If none matches and the view
        // model has none, the playing page's episode is used, then the visible page's.
        if (result == null || result.id != episodeId) {
            if (current == null || current.id != episodeId) {
                if (visible == null || visible.id != episodeId) {
                    if (result == null) {
                        result = current ?: visible
                    }
                } else {
                    result = visible
                }
            } else {
                result = current
            }
        }
        // Position is 0 when the player was never built, and otherwise raised to at least zero.
        val progress = if (::player.isInitialized) player.currentPosition.coerceAtLeast(0L) else 0L
        val ifFollow = viewModel.episodeCollection.value?.ifFollow ?: false
        val data = Intent()
            .putExtra(RESULT_EXTRA_VID, vid)
            .putExtra(RESULT_EXTRA_EPISODE_ID, episodeId)
            .putExtra(RESULT_EXTRA_PROGRESS_MS, progress)
            .putExtra(RESULT_EXTRA_EPISODE_SORT, result?.sort ?: 0)
            .putExtra(RESULT_EXTRA_EPISODE_NAME, result?.name ?: "")
            .putExtra(RESULT_EXTRA_EPISODE_FILEPATH, result?.filepath ?: "")
            .putExtra(RESULT_EXTRA_EPISODE_SNAPSHOT_URL, result?.snapshotUrl ?: "")
            .putExtra(RESULT_EXTRA_EPISODE_SUBTITLE_URL, result?.subtitleUrl ?: "")
            .putExtra(RESULT_EXTRA_IF_PRAISE, result?.ifPraise ?: false)
            .putExtra(RESULT_EXTRA_PRAISE_NUM, result?.praiseNum ?: 0)
            .putExtra(RESULT_EXTRA_IF_FOLLOW, ifFollow)
            .putExtra(RESULT_EXTRA_EPISODE_IS_NEED_PAY, result?.isNeedPay == true)
        // -1 is Activity.RESULT_OK. The result is set before super.finish() so the caller receives
        // it.
        setResult(-1, data)
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getIntExtra("episodeId", 0)
        // Negative start positions are raised to 0.
        initialProgressMs = intent.getLongExtra("progressMs", 0L).coerceAtLeast(0L)
        openEpisodeSheetIntro = intent.getBooleanExtra("openEpisodeSheetIntro", false)
        playSourceMethod = intent.getStringExtra("play_source_method").orEmpty()
            .ifBlank { "点击剧封面跳转播放器" }
        qualityAutoApplied = false
        playbackSpeed = 1.0
        qualityLabel = getString(StringsR.string.player_quality_auto)
        controlsVisible = true
        controlsLockCount = 0

        // One list player serves every page. It preloads six sources and uses a dynamic
        // preload-duration strategy with the given JSON parameters.
        val aliPlayer = AliPlayerFactory.createAliListPlayer(this)
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        aliPlayer.setLoop(false)
        aliPlayer.setPreloadCount(6)
        aliPlayer.setPreloadScene(IListPlayer.SceneType.SCENE_SHORT)
        val strategyType = IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION
        aliPlayer.enablePreloadStrategy(strategyType, true)
        aliPlayer.setPreloadStrategy(strategyType, "{\"algorithm\":\"sub\",\"offset\":\"500\"}")
        val cacheDir = externalCacheDir?.absolutePath ?: cacheDir.absolutePath
        // The local cache lives in a "Preload" folder under the external cache directory, or under
        // the internal one when no external directory exists.
        AliPlayerGlobalSettings.enableLocalCache(true, 10240, cacheDir + File.separator + "Preload")
        AliPlayerGlobalSettings.setCacheFileClearConfig(43200L, 20480L, 0L)
        val config = aliPlayer.config
        config.mSelectTrackBufferMode = 1
        config.mEnableLocalCache = true
        // Two network retries and a 15000 timeout per request.
        config.mNetworkRetryCount = 2
        config.mNetworkTimeout = 15000
        aliPlayer.config = config
        aliPlayer.setOnPreparedListener(PreparedListener(2, aliPlayer, this))
        aliPlayer.setOnLoadingStatusListener(LoadingStatusListener(aliPlayer, this))
        aliPlayer.setOnStateChangedListener(PlayerListener(this))
        aliPlayer.setOnSubtitleDisplayListener(SubtitleDisplayListener(aliPlayer, this))
        aliPlayer.setOnVideoSizeChangedListener(VideoSizeListener(aliPlayer, this))
        // Each listener gets its own PlayerListener, and all of them report back to this activity.
        aliPlayer.setOnRenderingStartListener(PlayerListener(this))
        aliPlayer.setOnCompletionListener(PlayerListener(this))
        aliPlayer.setOnErrorListener(PlayerListener(this))
        aliPlayer.speed = playbackSpeed.toFloat()
        player = aliPlayer

        // The TextureView is made in code so attachTextureView can move it between page holders. A
        // non-opaque view does not draw its own background.
        val texture = TextureView(this)
        texture.isOpaque = false
        texture.surfaceTextureListener = SurfaceTextureHandler(this, 0)
        textureView = texture

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))

        val adapter = PageAdapter(this)
        adapter.setPlaybackSpeed(playbackSpeed)
        adapter.setQualityLabel(qualityLabel)
        val visible = controlsVisible
        // Brings the new adapter in line with controlsVisible before it is attached to the pager.
        if (adapter.controlsEnabled != visible) {
            adapter.controlsEnabled = visible
            val active = adapter.selectedIndex
            if (active != -1) {
                adapter.notifyItemChanged(active, "payload_controls_visibility")
            }
        }
        pageAdapter = adapter

        val pager = findViewById<ViewPager2>(R.id.viewPager)
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = pageAdapter
        viewPager = pager
        // ViewPager2's first child is its internal RecyclerView. Holders and scroll listeners are
        // reached through it.
        pagerRecyclerView = pager.getChildAt(0) as RecyclerView
        layoutManager = pagerRecyclerView.layoutManager as LinearLayoutManager
        // With no item animator, the payload updates rebind in place without change animations.
        pagerRecyclerView.itemAnimator = null
        pagerRecyclerView.addOnScrollListener(pageScrollListener)
        ViewCompat.setOnApplyWindowInsetsListener(viewPager, PlayerListener(this))
        // Runs once the pager has been attached and laid out.
        viewPager.post(PlayerTaskRunnable(this, 5))
        ensureSubtitleView()

        val detector = GestureDetector(this, PlayerTapListener(this))
        pagerRecyclerView.addOnItemTouchListener(PlayerTouchListener(detector))
        // A flag shared with the page change listener.
        val restoring = Ref.BooleanRef()
        viewPager.registerOnPageChangeCallback(PlayerPageChangeListener(restoring, this))
    }

    fun switchPage(index: Int, force: Boolean) {
        // Unless forced, a switch to the current page is ignored.
        if (!force && index == currentIndex) return
        if (force) {
            val current = currentIndex
            // A forced switch to the same page only refreshes the adapter's active state and
            // scrolls to it. The player is not touched.
            if (index == current && current != -1) {
                val adapter = pageAdapter
                val active = currentIndex
                val paused = isPausedByUser
                val oldActive = adapter.selectedIndex
                adapter.selectedIndex = active
                adapter.isPlaying = !paused
                if (oldActive != -1) {
                    // Both the old and new active items are notified, so the old page drops its
                    // active look and the new one gains it.
                    adapter.notifyItemChanged(oldActive, "payload_active_state")
                }
                if (active != -1 && active != oldActive) {
                    adapter.notifyItemChanged(active, "payload_active_state")
                }
                scrollToPage(currentIndex)
                return
            }
        }
        val previousIndex = currentIndex
        if (previousIndex != -1 && previousIndex != index) {
            // Finished events for the page being left are sent before its stop event and before
            // currentIndex changes.
            if (episodeFinishReported || playerState == 6) {
                val previousEpisode = episodes.getOrNull(previousIndex)
                if (previousEpisode != null) {
                    reportEpisodeFinished(previousEpisode)
                    reportDramaFinished(previousEpisode)
                }
                episodeFinishReported = false
            }
            // Default labels come from the direction. Going from page 5 to 4 counts as a swipe
            // back, and from 5 to 6 as a swipe forward.
            val reason = pendingSwitchReason
                ?: if (index < previousIndex) "滑动切换到上一集" else "滑动切换到下一集"
            val switchLabel = pendingSwitchLabel
                ?: if (index < previousIndex) "切换上一集" else "切换下一集"
            pendingSwitchReason = null
            pendingSwitchLabel = null
            // The old segment is reported before the new label is stored, so the stop event keeps
            // the old play source.
            reportEpisodeStop(reason)
            playSourceMethod = switchLabel
        }
        // Set before the adapter update and the attach calls, which read currentIndex.
        currentIndex = index
        if (previousIndex != index) {
            episodeFinishReported = false
        }
        if (previousIndex != index) {
            lastReportedIndex = -1
        }
        val adapter = pageAdapter
        val active = currentIndex
        val paused = isPausedByUser
        val oldActive = adapter.selectedIndex
        adapter.selectedIndex = active
        adapter.isPlaying = !paused
        if (oldActive != -1) {
            adapter.notifyItemChanged(oldActive, "payload_active_state")
        }
        if (active != -1 && active != oldActive) {
            adapter.notifyItemChanged(active, "payload_active_state")
        }
        setHolderActive(previousIndex, true)
        // The texture and subtitle views move to the new page before the player switches, so its
        // frames draw on the visible page.
        attachTextureView(index)
        attachSubtitleView(index)
        preloadNearby(index)
        switchToEpisode(index)
        scrollToPage(index)
    }

    fun pauseForHotStartAd() {
        if (!isStarted) return
        if (!::player.isInitialized) return
        if (isCurrentLocked()) return
        // Resume intent is recorded only on the first call, so a repeat while the ad is showing
        // does not overwrite it with the paused state.
        if (!hotStartAdShowing) {
            resumeAfterHotStartAd = !pausedAtEnd
            resumeOnForeground = false
            hotStartAdShowing = true
        }
        pausePlayback(false)
    }

    override fun loadData() {
        // Loads the episode list for the intent's drama, starting episode and deeplink flag.
        val vid = intent.getIntExtra("vid", 0)
        val episodeId = intent.getIntExtra("episodeId", 0)
        val fromDeeplink = intent.getBooleanExtra("isFromDeeplink", false)
        viewModel.loadEpisodes(vid, episodeId, fromDeeplink)
    }

    fun updateKeepScreenOn() {
        // 128 is the keep-screen-on window flag. It is held only while started and in state 3.
        if (isStarted && playerState == 3) {
            window.addFlags(128)
        } else {
            window.clearFlags(128)
        }
    }

    fun initPlayerSurface(): Boolean {
        if (::player.isInitialized && ::textureView.isInitialized) {
            // Returns false while the TextureView has no SurfaceTexture yet. The Surface is built
            // once and then reused.
            val surfaceTexture = textureView.surfaceTexture ?: return false
            if (surface == null) {
                surface = Surface(surfaceTexture)
            }
            player.setSurface(surface)
            surfaceAttached = true
            return true
        }
        return false
    }

    fun attachSubtitleView(index: Int) {
        ensureSubtitleView()
        val subtitle = subtitleView ?: return
        val holder = pagerRecyclerView.findViewHolderForAdapterPosition(index) as? PlayerPageHolder
        // When the holder is not bound yet, the attach is retried in a post after layout.
        if (holder == null) {
            pagerRecyclerView.post(PlayerActionRunnable(this, index, 4))
            return
        }
        val currentParent = subtitle.parent as? ViewGroup
        val container = holder.playerHost
        if (currentParent !== container) {
            currentParent?.removeView(subtitle)
            val params = FrameLayout.LayoutParams(-2, -2)
            // 81 is bottom and horizontal center. The subtitles sit 88dp above the bottom of the
            // video container.
            params.gravity = 81
            params.bottomMargin = (resources.displayMetrics.density * 88).toInt()
            container.addView(subtitle, params)
        }
        // Brought to front so the subtitles draw above the TextureView added to the same
        // container.
        subtitle.bringToFront()
    }

    override fun observeUi() {
        lifecycleScope.launch(block = ObserveUiJob(this))
    }

    override fun onBack() {
        // The stop event is sent on every back press. The ad-or-finish branch runs only once.
        reportEpisodeStop("退出播放器")
        if (!backPressHandled) {
            backPressHandled = true
            val user = sessionManager.getUserInfo()
            // VIP users, or a disabled back-ad setting, close straight away.
            if (user != null && user.isVip == 1) {
                finish()
            } else if (!SharedSettings.of(this).getBoolean("ads_instl_back_enabled")) {
                finish()
            } else {
                adPending = true
                if (::player.isInitialized && isStarted) {
                    pausePlayback(false)
                }
                // If the interstitial cannot be shown, the pending flag is undone and the activity
                // closes at once.
                if (!AdDisplayManager.showInterstitial(
                        this,
                        "instl_back",
                        buildEpisodeJson(episodes.getOrNull(currentIndex)),
                        BackAdCallback(this, 7)
                    )
                ) {
                    adPending = false
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        window.clearFlags(128)
        episodeSwitchCount = 0
        episodeSwitchAdCount = 0
        rechargeSheet?.dismiss()
        rechargeSheet = null
        resetWatchTimer(false)
        // The order matters: sources are cleared, the surface detached, and the player stopped and
        // released before the Surface itself is released.
        if (::player.isInitialized) {
            sourceUrls.clear()
            playerIndex = -1
            player.clear()
            player.setSurface(null)
            player.stop()
            player.release()
        }
        surface?.release()
        surface = null
        if (::pagerRecyclerView.isInitialized) {
            pagerRecyclerView.removeCallbacks(pagerSyncRunnable)
            pagerRecyclerView.removeCallbacks(hideControlsRunnable)
            pagerRecyclerView.removeOnScrollListener(pageScrollListener)
        }
        // The stored playback speed is reset to 1.0 on exit.
        SharedSettings.of(this).prefs.edit().putFloat("playback_speed", 1.0f).apply()
        qualityLabel = getString(StringsR.string.player_quality_auto)
        adPending = false
        // A deeplink or pull-open launch that never reached its start report sends a failure
        // report.
        if (shouldReport() && !firstFrameReported) {
            reportExitFailure("exit_before_first_frame")
        }
        super.onDestroy()
    }

    override fun onHotStartAdClosed() {
        if (!::player.isInitialized) return
        hotStartAdShowing = false
        // Resumes only if the video was playing before the ad and the page is unlocked. When
        // stopped, the resume waits for onStart.
        if (resumeAfterHotStartAd && !isCurrentLocked()) {
            if (isStarted) {
                viewPager.post(PlayerTaskRunnable(this, 2))
            } else {
                resumeOnForeground = true
            }
            return
        }
        resumeOnForeground = false
    }

    override fun onHotStartAdWillShow() {
        pauseForHotStartAd()
    }

    override fun onNetworkLost() {
        super.onNetworkLost()
        pausePlayback(false)
    }

    override fun onPause() {
        // 8192 is the secure window flag. It is removed while paused and set again in onResume.
        window.clearFlags(8192)
        super.onPause()
    }

    override fun onPlaybackSpeedClick() {
        // The lock keeps the controls shown while the dialog is open. The dismiss action receives
        // it, and the fallback below releases it when no dialog is built.
        acquireControlsLock()
        val currentSpeed = playbackSpeed
        val onSpeedSelected = PlayerHolderCallback(this, 2)
        val onDismiss = DialogDismissAction(this, 1)
        val speedOptions = PlaybackSpeeds.SPEEDS as List<Double>
        var dialog: Dialog? = null
        if (speedOptions.isNotEmpty()) {
            var context: Context = this
            var activity: Activity? = null
            while (true) {
                if (context is Activity) {
                    activity = context
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.baseContext
            }
            if (activity != null) {
                val speedDialog = Dialog(activity)
                dialog = speedDialog
                speedDialog.setContentView(BaseR.layout.dialog_playback_speed)
                speedDialog.setCancelable(true)
                speedDialog.setCanceledOnTouchOutside(true)
                speedDialog.setOnDismissListener(DismissCallbackListener(onDismiss, 1))
                speedDialog.window?.let { dialogWindow ->
                    dialogWindow.setBackgroundDrawable(ColorDrawable(0))
                    // Full width (-1) and wrap height (-2), anchored at the bottom (80).
                    dialogWindow.setLayout(-1, -2)
                    dialogWindow.setGravity(80)
                    dialogWindow.setDimAmount(0.5f)
                }
                speedDialog.findViewById<TextView>(BaseR.id.playbackSpeedTitle).text =
                    getString(StringsR.string.playback_speed_title)
                speedDialog.findViewById<ImageView>(BaseR.id.playbackSpeedClose)
                    .setOnClickListener(DialogDismissClickListener(speedDialog, 0))
                val table = speedDialog.findViewById<TableLayout>(BaseR.id.playbackSpeedTable)
                val density = resources.displayMetrics.density
                val spacing = (10 * density).toInt()
                val itemHeight = (46 * density).toInt()
                table.removeAllViews()
                // Three options per row.
                val rowCount = (speedOptions.size + 2) / 3
                // Rows round up: 7 speeds give (7 + 2) / 3 = 3 rows, and the last row holds one
                // speed and two Space fillers.
                for (row in 0 until rowCount) {
                    val tableRow = TableRow(this)
                    val rowParams = TableLayout.LayoutParams(-1, -2)
                    if (row < rowCount - 1) {
                        rowParams.bottomMargin = spacing
                    }
                    table.addView(tableRow, rowParams)
                    for (column in 0 until 3) {
                        val optionIndex = row * 3 + column
                        // Width 0 with weight 1 gives every cell an equal third of the row.
                        val cellParams = TableRow.LayoutParams(0, itemHeight, 1.0f)
                        if (column > 0) {
                            cellParams.marginStart = spacing
                        }
                        if (optionIndex >= speedOptions.size) {
                            tableRow.addView(Space(this), cellParams)
                        } else {
                            val speed = speedOptions[optionIndex].toDouble()
                            // Matches the current speed within 0.0001 to allow for floating-point
                            // error.
                            val selected = abs(speed - currentSpeed) < 0.0001
                            val item = TextView(this)
                            item.gravity = 17
                            // Locale.US always gives a dot as the decimal separator, so 0.5 shows
                            // as "0.5x".
                            item.text = String.format(Locale.US, "%.1fx", speed)
                            item.textSize = 14.0f
                            item.includeFontPadding = false
                            item.typeface = if (Build.VERSION.SDK_INT >= 28) {
                                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.f_2.d(Typeface.DEFAULT)
                            } else {
                                Typeface.DEFAULT
                            }
                            if (selected) {
                                item.setBackgroundResource(BaseR.drawable.bg_playback_speed_item_selected)
                                item.setTextColor(ContextCompat.getColor(this, BaseR.color.playback_speed_accent))
                            } else {
                                item.setBackgroundResource(BaseR.drawable.bg_playback_speed_item_normal)
                                item.setTextColor(ContextCompat.getColor(this, BaseR.color.playback_speed_text_muted))
                            }
                            item.setOnClickListener(DialogValueClickListener(speedDialog, onSpeedSelected, speed))
                            tableRow.addView(item, cellParams)
                        }
                    }
                }
                speedDialog.show()
            }
        }
        // When no dialog was built, the lock is released at once so the controls can hide again.
        if (dialog == null) {
            releaseControlsLock()
        }
    }

    override fun onQualityClick() {
        if (!::player.isInitialized) return
        acquireControlsLock()
        val autoLabel = getString(StringsR.string.player_quality_auto)
        // With no video tracks, a single "auto" row with track index -1 is offered.
        val tracks = QualityOptions.videoTracks(player.mediaInfo?.trackInfos)
        val rows: List<TrackRow> = if (tracks.isEmpty()) {
            listOf(TrackRow(autoLabel, -1))
        } else {
            tracks.map { TrackRow(QualityOptions.trackLabel(it), it.index) }
        }
        val currentLabel = qualityLabel
        var title: String? = getString(StringsR.string.player_select_track)
        val onDismiss = DialogDismissAction(this, 0)
        val onSelected = PlayerHolderCallback(this, 1)
        var dialog: Dialog? = null
        if (rows.isNotEmpty()) {
            var context: Context = this
            var activity: Activity? = null
            while (true) {
                if (context is Activity) {
                    activity = context
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.baseContext
            }
            if (activity != null) {
                val qualityDialog = Dialog(activity)
                dialog = qualityDialog
                qualityDialog.setContentView(BaseR.layout.dialog_quality_selector)
                qualityDialog.setCancelable(true)
                qualityDialog.setCanceledOnTouchOutside(true)
                qualityDialog.setOnDismissListener(DismissCallbackListener(onDismiss, 2))
                qualityDialog.window?.let { dialogWindow ->
                    dialogWindow.setBackgroundDrawable(ColorDrawable(0))
                    dialogWindow.setLayout(-1, -2)
                    dialogWindow.setGravity(80)
                    dialogWindow.setDimAmount(0.5f)
                }
                val titleView = qualityDialog.findViewById<TextView>(BaseR.id.qualitySelectorTitle)
                if (title == null) {
                    title = getString(StringsR.string.player_select_track)
                }
                titleView.text = title
                qualityDialog.findViewById<ImageView>(BaseR.id.qualitySelectorClose)
                    .setOnClickListener(DialogDismissClickListener(qualityDialog, 1))
                val rowsLayout = qualityDialog.findViewById<LinearLayout>(BaseR.id.qualityRows)
                val density = resources.displayMetrics.density
                val itemHeight = (46 * density).toInt()
                val spacing = (10 * density).toInt()
                rows.forEachIndexed { index, row ->
                    val selected = row.label.equals(currentLabel, ignoreCase = true)
                    val item = TextView(this)
                    item.gravity = 17
                    item.text = row.label
                    item.textSize = 14.0f
                    item.includeFontPadding = false
                    item.typeface = if (Build.VERSION.SDK_INT >= 28) {
                        com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.f_2.d(Typeface.DEFAULT)
                    } else {
                        Typeface.DEFAULT
                    }
                    if (selected) {
                        item.setBackgroundResource(BaseR.drawable.bg_playback_speed_item_selected)
                        item.setTextColor(ContextCompat.getColor(this, BaseR.color.playback_speed_accent))
                    } else {
                        item.setBackgroundResource(BaseR.drawable.bg_playback_speed_item_normal)
                        item.setTextColor(ContextCompat.getColor(this, BaseR.color.playback_speed_text_muted))
                    }
                    item.setOnClickListener(MultiClickListener(4, qualityDialog, onSelected, row))
                    val params = LinearLayout.LayoutParams(-1, itemHeight)
                    if (index < rows.lastIndex) {
                        params.bottomMargin = spacing
                    }
                    rowsLayout.addView(item, params)
                }
                qualityDialog.show()
            }
        }
        if (dialog == null) {
            releaseControlsLock()
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen capture is blocked unless the "isRecordScreenEnv" setting is on.
        if (!SharedSettings.of(this).getBoolean("isRecordScreenEnv")) {
            window.addFlags(8192)
        } else {
            window.clearFlags(8192)
        }
        if (refreshOnResume) {
            val now = SystemClock.elapsedRealtime()
            // Refreshes at most once per 1000 ms of elapsedRealtime.
            if (now - lastResumeCheck >= 1000L) {
                lastResumeCheck = now
                lifecycleScope.launch(block = ResumeRefreshJob(this))
            }
        }
    }

    override fun onSeekStart() {
        if (!::player.isInitialized) return
        if (isCurrentLocked()) return
        // Whether to resume after the drag depends on the user pause flag, not on the player
        // state.
        wasPlayingBeforeSeek = !pausedAtEnd
        seekStartPosition = player.currentPosition.coerceAtLeast(0L)
        // Marks the segment as seeked, so it will not report EpisodeFinished.
        isSegmentWatching = true
        acquireControlsLock()
    }

    override fun onSeekStop(positionMs: Long) {
        if (!::player.isInitialized) return
        if (isCurrentLocked()) return
        // Inaccurate seek mode may land near the requested position instead of exactly on it.
        player.seekTo(positionMs.coerceAtLeast(0L), IPlayer.SeekMode.Inaccurate)
        // Playback resumes after the drag only if it was running before and no ad is pending.
        if (wasPlayingBeforeSeek && !adPending && !hotStartAdShowing) {
            player.start()
            isPausedByUser = false
            if (currentIndex != -1) {
                (pagerRecyclerView.findViewHolderForAdapterPosition(currentIndex) as? PlayerPageHolder)
                    ?.updatePlayButton(false)
            }
            pageAdapter.setPlaying(true)
            saveProgressIfNeeded()
        }
        releaseControlsLock()
        val episode = episodes.getOrNull(currentIndex) ?: return
        val before = seekStartPosition.coerceAtLeast(0L)
        val after = positionMs.coerceAtLeast(0L)
        val properties =
            buildEpisodeEventJson(episode, (currentIndex + 1).coerceAtLeast(1), "切换下一集", "").toMutableMap()
        // Example: before 30,000 and after 45,000 gives the forward-drag label. An equal position
        // also counts as forward.
        properties["operation_type"] = if (after >= before) "往前拖动" else "往后拖动"
        properties["before_time"] = before
        properties["after_time"] = after
        EventTracker.track("EpisodeProgressDrag", properties = properties)
        seekStartPosition = 0L
    }

    fun onShare() {
        val episode = viewModel.currentEpisode.value
        if (episode != null) {
            // Shares the current episode's name as plain text through the system chooser.
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", episode.name)
            startActivity(Intent.createChooser(intent, "Share"))
        }
    }

    override fun onShowEpisodeDialog() {
        showEpisodeSheet(EpisodeTab.Selections)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        val adShowing = AdDisplayManager.isAdShowing
        // Both ad flags are seeded from the global ad-showing state, so an ad still on screen
        // keeps playback held.
        adPending = adShowing.get()
        hotStartAdShowing = adShowing.get()
        if (HotStartAdManager.enabled.get()) {
            val user = HotStartAdManager.sessionManager?.getUserInfo()
            if (user == null || user.isVip != 1) {
                if (SharedSettings.of(this).getBoolean("ads_splash_hot_enabled") &&
                    AdDisplayManager.activeScene == AdScene.NONE
                ) {
                    val closedAt = AdDisplayManager.lastClosedAt
                    // A hot-start pause happens only if no ad closed within the last 5000 ms of
                    // uptime, or none has ever closed.
                    if (closedAt <= 0L || SystemClock.uptimeMillis() - closedAt > 5000L) {
                        pauseForHotStartAd()
                    }
                }
            }
        }
        // With no page chosen yet, a posted task picks the first page after layout. Otherwise
        // playback resumes on the current page.
        if (currentIndex == -1) {
            viewPager.post(PlayerTaskRunnable(this, 3))
        } else {
            resumePlayback()
        }
        // Runs the resume that was put off because the hot-start ad closed while the activity was
        // stopped.
        if (resumeOnForeground && resumeAfterHotStartAd && !isCurrentLocked()) {
            resumeOnForeground = false
            viewPager.post(PlayerTaskRunnable(this, 4))
        }
        // Removed before posting so only one sync is queued.
        pagerRecyclerView.removeCallbacks(pagerSyncRunnable)
        pagerRecyclerView.post(pagerSyncRunnable)
        setControlsVisible(true)
        scheduleHideControls()
        updateKeepScreenOn()
    }

    override fun onStop() {
        // The stop event is sent while isStarted is still true, before the flags change.
        reportEpisodeStop("App挂到后台")
        isStarted = false
        updateKeepScreenOn()
        lastTickTime = 0L
        if (::pagerRecyclerView.isInitialized) {
            pagerRecyclerView.removeCallbacks(pagerSyncRunnable)
            pagerRecyclerView.removeCallbacks(hideControlsRunnable)
        }
        if (::player.isInitialized) {
            pausePlayback(false)
            if (::player.isInitialized) {
                // Detaching the surface clears surfaceAttached, so switches while stopped only
                // record pendingIndex until a later start reattaches.
                player.setSurface(null)
                surfaceAttached = false
            }
        }
        super.onStop()
    }

    override fun onToggleFollow() {
        val episode = episodes.getOrNull(currentIndex)
        // Read before toggling, so the label names the action taken: unfollow if it was followed,
        // follow otherwise.
        val wasFollowing = viewModel.episodeCollection.value?.ifFollow ?: false
        viewModel.toggleFollow()
        if (episode != null) {
            val properties =
                buildEpisodeEventJson(episode, (currentIndex + 1).coerceAtLeast(1), "切换下一集", "").toMutableMap()
            properties["favor_type"] = "收藏"
            properties["operation_type"] = if (wasFollowing) "取消收藏" else "添加收藏"
            EventTracker.track(
                "EpisodeLikeFollow",
                properties = properties,
                options = TrackOptions(11, 0L, 200L, null)
            )
        }
    }

    override fun onToggleLike() {
        // The episode is read before toggleLike, and its ifPraise picks the like or unlike label.
        val episode = episodes.getOrNull(currentIndex)
        viewModel.toggleLike()
        if (episode != null) {
            val properties =
                buildEpisodeEventJson(episode, (currentIndex + 1).coerceAtLeast(1), "切换下一集", "").toMutableMap()
            properties["favor_type"] = "点赞"
            properties["operation_type"] = if (episode.ifPraise) "取消喜欢" else "添加喜欢"
            EventTracker.track(
                "EpisodeLikeFollow",
                properties = properties,
                options = TrackOptions(11, 0L, 200L, null)
            )
        }
    }

    override fun onTogglePlayback() {
        // A locked page gets the locked-page callback. State 3 pauses with the sticky flag, and
        // any other state starts.
        if (::player.isInitialized && currentIndex != -1 && isStarted) {
            if (isCurrentLocked()) {
                withCurrentHolder(PlayerHolderCallback(this, 0))
            } else if (playerState != 3) {
                startPlayback()
            } else {
                pausePlayback(true)
            }
        }
        // The event is sent whenever there is a current episode. operation_type is taken from
        // isPausedByUser after the toggle.
        val episode = episodes.getOrNull(currentIndex) ?: return
        val pageInfo = buildSrcPageInfo((currentIndex + 1).coerceAtLeast(1), "切换下一集")
        val params = mapOf(
            "vid" to episode.vid,
            "eid" to episode.id,
            "ep_no" to episode.sort,
            "unlock_type" to unlockType(episode),
            "is_free_episode" to !episode.isNeedPay,
            "is_free_drama" to !episodes.any { it.isNeedPay },
            "ad_point" to 0,
            "episode_max_no" to getMaxEpisodeNo(),
            "pause_point_no" to getPausePointNo(),
            "keyword" to keyword,
            "operation_type" to (if (isPausedByUser) "暂停" else "播放"),
            "pause_time" to player.currentPosition.coerceAtLeast(0L)
        )
        EventTracker.track(
            "EpisodePlayPause",
            sourceInfo = pageInfo,
            properties = params,
            options = TrackOptions(11, 0L, 200L, null)
        )
    }

    override fun onUnlockNow() {
        val episode = viewModel.currentEpisode.value ?: return
        // Only locked episodes are passed to unlockEpisode.
        if (!episode.isNeedPay) return
        viewModel.unlockEpisode(episode)
    }

    override fun onUserInteracted() {
        // Any interaction shows the controls and restarts the 3 second hide timer.
        setControlsVisible(true)
        scheduleHideControls()
    }

    override fun onUserTap() {
        setControlsVisible(true)
        scheduleHideControls()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        // Before initView has built the pager list there is nothing to sync.
        if (!::pagerRecyclerView.isInitialized) return
        pagerRecyclerView.removeCallbacks(pagerSyncRunnable)
        pagerRecyclerView.post(pagerSyncRunnable)
    }

    fun attachTextureView(index: Int) {
        val holder = pagerRecyclerView.findViewHolderForAdapterPosition(index) as? PlayerPageHolder
        // When the holder is not bound yet, the attach is retried in a post.
        if (holder == null) {
            pagerRecyclerView.post(PlayerActionRunnable(this, index, 0))
            return
        }
        val currentParent = textureView.parent as? ViewGroup
        val container = holder.playerHost
        if (currentParent !== container) {
            currentParent?.removeView(textureView)
            // Fills the container (-1 by -1) and is made visible again in case a locked page had
            // hidden it.
            container.addView(textureView, ViewGroup.LayoutParams(-1, -1))
        }
        textureView.visibility = View.VISIBLE
        setHolderActive(currentIndex, true)
    }

    fun isPlayerInitialized(): Boolean = ::player.isInitialized

    /** Plays the current page's episode (the posted tasks' name for resumePlayback). */
    fun playCurrentEpisode() = resumePlayback()

    /**
     * After the first collection: pager on index, the episode checked and selected, the intro sheet
     * if the launch asked for it (DispatchRunnable kind 0).
     */
    fun ensureCollectionData(collection: EpisodeCollection, index: Int) = DispatchRunnable(this, collection, index, 0).run()

    /** After a later collection: the selection synced and the current page played (kind 7). */
    fun ensureCurrentEpisodeReady() = PlayerTaskRunnable(this, 7).run()

    fun buildEpisodeJson(episode: PlayerEpisode?): JSONObject {
        val pageInfo = buildSrcPageInfo((currentIndex + 1).coerceAtLeast(1), "切换下一集")
        // A null episode falls back to the current page's episode.
        val targetEpisode = episode ?: episodes.getOrNull(currentIndex)
        // An empty list gives false here. buildEpisodeEventJson gives true for the same case,
        // because !any on an empty list is true.
        val isFreeDrama = if (episodes.isNotEmpty()) episodes.none { it.isNeedPay } else false
        return AdExtraBuilder.build(
            pageInfo.srcPageId.orEmpty(),
            pageInfo.srcPageName.orEmpty(),
            pageInfo.srcPageDisplayName.orEmpty(),
            pageInfo.srcTabId?.takeIf { it != 0 }?.toString().orEmpty(),
            pageInfo.srcTabName.orEmpty(),
            pageInfo.srcTabDisplayName.orEmpty(),
            pageInfo.srcLocation.orEmpty(),
            pageInfo.srcModuleId.orEmpty(),
            pageInfo.srcModuleName.orEmpty(),
            pageInfo.srcModuleDisplayName.orEmpty(),
            pageInfo.srcModuleCategory.orEmpty(),
            pageInfo.configureId.orEmpty(),
            pageInfo.srcOuterIndex?.toString().orEmpty(),
            pageInfo.srcInnerIndex?.toString().orEmpty(),
            pageInfo.playSourceMethod.orEmpty(),
            targetEpisode?.vid?.toString().orEmpty(),
            targetEpisode?.id?.toString().orEmpty(),
            targetEpisode?.sort ?: 0,
            targetEpisode != null && !targetEpisode.isNeedPay,
            isFreeDrama,
            if (episodes.isNotEmpty()) getMaxEpisodeNo() else 0,
            keyword
        )
    }

    fun buildEpisodeEventJson(
        episode: PlayerEpisode,
        index: Int,
        moduleName: String,
        keyword: String
    ): JSONObject {
        val pageInfo = buildSrcPageInfo(index, moduleName)
        // A blank keyword argument falls back to the intent's trimmed keyword.
        val keywordValue = if (keyword.isBlank()) this.keyword else keyword
        val json = JSONObject()
        json.put("src_page_id", pageInfo.srcPageId.orEmpty())
        json.put("src_page_name", pageInfo.srcPageName.orEmpty())
        json.put("src_page_display_name", pageInfo.srcPageDisplayName.orEmpty())
        // A tab id of 0 or an absent one is written as "".
        json.put("src_tab_id", pageInfo.srcTabId?.takeIf { it != 0 }?.toString().orEmpty())
        json.put("src_tab_name", pageInfo.srcTabName.orEmpty())
        json.put("src_tab_display_name", pageInfo.srcTabDisplayName.orEmpty())
        json.put("src_location", pageInfo.srcLocation.orEmpty())
        json.put("src_module_id", pageInfo.srcModuleId.orEmpty())
        json.put("src_module_name", pageInfo.srcModuleName.orEmpty())
        json.put("src_module_display_name", pageInfo.srcModuleDisplayName.orEmpty())
        json.put("src_module_category", pageInfo.srcModuleCategory.orEmpty())
        json.put("configure_id", pageInfo.configureId.orEmpty())
        json.put("src_outer_index", pageInfo.srcOuterIndex?.toString().orEmpty())
        json.put("src_inner_index", pageInfo.srcInnerIndex?.toString().orEmpty())
        json.put("play_source_method", pageInfo.playSourceMethod.orEmpty())
        json.put("vid", episode.vid)
        json.put("eid", episode.id)
        json.put("ep_no", episode.sort)
        json.put("unlock_type", unlockType(episode))
        json.put("ad_point", 0)
        json.put("is_free_episode", !episode.isNeedPay)
        json.put("is_free_drama", !episodes.any { it.isNeedPay })
        json.put("episode_max_no", getMaxEpisodeNo())
        json.put("pause_point_no", getPausePointNo())
        json.put("keyword", keywordValue)
        return json
    }

    fun ensureSubtitleView() {
        if (subtitleView != null) return
        val style = SubtitleStyle(this)
        val view = VttSubtitleView(this, style)
        // Gets a generated id before it is added to any container.
        view.id = View.generateViewId()
        subtitleView = view
    }

    fun saveProgressIfNeeded() {
        // Runs only while started, on a page, with the player built and the page unlocked. It
        // marks the holder inactive once playback has moved past position 0.
        if (isStarted && currentIndex != -1 && ::player.isInitialized) {
            if (isCurrentLocked()) return
            if (player.currentPosition > 0L) {
                setHolderActive(currentIndex, false)
            }
        }
    }

    fun isCurrentLocked(): Boolean {
        // An episode counts as locked when isNeedPay is true. No page (-1) is not locked.
        if (currentIndex != -1) {
            val episode = episodes.getOrNull(currentIndex)
            if (episode != null && episode.isNeedPay) {
                return true
            }
        }
        return false
    }

    fun shouldReport(): Boolean {
        // True for deeplink launches, or when the source method equals the pull-open label. It
        // gates the c_2.a trace reports.
        return intent.getBooleanExtra("isFromDeeplink", false) ||
            intent.getStringExtra("play_source_method") == "拉剧打开"
    }

    fun acquireControlsLock() {
        // The count rises even before the pager exists. Once it does, any pending hide is
        // cancelled and the controls are shown.
        controlsLockCount += 1
        if (!::pagerRecyclerView.isInitialized) return
        pagerRecyclerView.removeCallbacks(hideControlsRunnable)
        setControlsVisible(true)
    }

    companion object {
        /**
         * Result keys that finish() writes into the Intent returned to the caller.
         */
        const val RESULT_EXTRA_EPISODE_FILEPATH = "playerResultEpisodeFilepath"
        const val RESULT_EXTRA_EPISODE_ID = "playerResultEpisodeId"
        const val RESULT_EXTRA_EPISODE_IS_NEED_PAY = "playerResultEpisodeIsNeedPay"
        const val RESULT_EXTRA_EPISODE_NAME = "playerResultEpisodeName"
        const val RESULT_EXTRA_EPISODE_SNAPSHOT_URL = "playerResultEpisodeSnapshotUrl"
        const val RESULT_EXTRA_EPISODE_SORT = "playerResultEpisodeSort"
        const val RESULT_EXTRA_EPISODE_SUBTITLE_URL = "playerResultEpisodeSubtitleUrl"
        const val RESULT_EXTRA_IF_FOLLOW = "playerResultIfFollow"
        const val RESULT_EXTRA_IF_PRAISE = "playerResultIfPraise"
        const val RESULT_EXTRA_PRAISE_NUM = "playerResultPraiseNum"
        const val RESULT_EXTRA_PROGRESS_MS = "playerResultProgressMs"
        const val RESULT_EXTRA_VID = "playerResultVid"

        /** The intent that opens a drama at an episode, tagged with where it was opened from. */
        fun createIntent(context: Context, vid: Int, eid: Int, trackSource: TrackSource? = null, keyword: String = ""): Intent =
            PlayerIntentHelper.createIntent(context, vid, eid, trackSource, keyword = keyword)

        fun newIntent(context: Context?, vid: Int, eid: Int, source: TrackSource?): Intent =
            PlayerIntentHelper.createIntent(requireNotNull(context), vid, eid, source)

        /** A shallow copy of the top-level keys (opt keeps nested objects as JSON values). */
        fun jsonToMap(json: JSONObject): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (key in json.keys()) map[key] = json.opt(key)
            return map
        }

        // A locked episode plays the preview stored on the previous episode.
        fun buildSourceUrls(episodes: List<PlayerEpisode>): ArrayList<String> {
            // Returns one entry per episode, with blank entries kept, so list index and episode
            // index line up for syncPlayerSources.
            val urls = ArrayList<String>()
            for (index in episodes.indices) {
                val episode = episodes.getOrNull(index)
                var url = ""
                if (episode != null) {
                    // Example: locked index 3 uses index 2's previewFilepath, or its own filepath
                    // when that is blank. A locked index 0 has no previous episode and uses its
                    // own.
                    url = if (episode.isNeedPay && index > 0) {
                        (episodes.getOrNull(index - 1)?.preFilepath ?: "").ifBlank { episode.filepath }
                    } else {
                        episode.filepath
                    }
                }
                urls.add(url)
            }
            return urls
        }

        fun unlockType(episode: PlayerEpisode): String {
            // Labels an episode by its isNeedPay flag.
            return if (episode.isNeedPay) "未解锁" else "免费解锁"
        }

        fun buildRechargeEventJson(
            template: RechargeTemplate,
            goods: RechargeGoods?,
            skuIndex: Int?
        ): JSONObject {
            val goodsList = template.goodsList
            val coinCount = goodsList.count { it.goodsType == 1 }
            val vipCount = goodsList.count { it.goodsType == 2 }
            val selected = goods ?: goodsList.firstOrNull()
            // A passed skuIndex wins. Otherwise it is the 1-based position of the selected goods,
            // or null when it is not in the template.
            val index: Int? = skuIndex ?: if (selected != null) {
                val position = goodsList.indexOfFirst {
                    it.goodsId == selected.goodsId && it.goodsType == selected.goodsType
                } + 1
                if (position <= 0) null else position
            } else {
                null
            }
            val isCoin = selected != null && selected.goodsType == 1
            // Keeps only digits, '.' and '-' before parsing, so "$4.99" gives 4.99. An unparseable
            // string gives null, which reports no discount.
            val discountPrice = selected?.discountPrice?.let { price ->
                price.filter { it.isDigit() || it == '.' || it == '-' }.toDoubleOrNull()
            }
            // Amounts of 100 or more are divided by 100: 1999 gives 19.99, while 50 stays 50.0.
            val price = selected?.price?.let { amount -> if (amount >= 100) amount / 100.0 else amount.toDouble() }
            val json = JSONObject()
            json.put("recharge_template_id", template.tplId.toString())
            json.put("pay_page_type", "播放器半屏付费面板")
            json.put(
                "recharge_template_type",
                when {
                    template.type == 2 -> "主推订阅样式"
                    template.style == 1 -> "主推样式"
                    template.style == 2 -> "自定义样式"
                    template.style == 3 -> "自定义样式2"
                    else -> ""
                }
            )
            json.put("recharge_template_source", if (template.is_promotion == 1) "推广流" else "自然流")
            json.put("recharge_template_coin_num", coinCount)
            json.put("recharge_template_vip_num", vipCount)
            json.put(
                "vip_days",
                selected?.vipDays ?: (goodsList.firstOrNull { it.vipDays != null }?.vipDays ?: 0)
            )
            // Coin fields are added only for coin goods (goodsType 1).
            if (isCoin) {
                json.put("coin", selected?.coin ?: 0)
                json.put("coin_give", selected?.coinGive ?: 0)
            }
            json.put("sku_id", selected?.goodsId?.toString() ?: "")
            json.put("goods_operation_money", price ?: 0.0)
            json.put("goods_original_price", price ?: 0.0)
            // The actual price prefers the parsed discount, then the price, then 0.0.
            json.put("goods_actual_price", discountPrice ?: price ?: 0.0)
            json.put("goods_currency", selected?.currency ?: "")
            val goodsType = when (selected?.goodsType ?: 0) {
                1 -> "金币商品"
                2 -> "订阅商品"
                else -> ""
            }
            json.put("goods_type", goodsType)
            json.put("discount_type", if (discountPrice != null) "首期折扣" else "无折扣")
            json.put("discount_cycle_num", if (discountPrice != null && !isCoin) "1" else "")
            json.put("is_countdown_goods", false)
            json.put("sku_index", index?.toString() ?: "")
            return json
        }

        // Reports goods whose visible area covers at least half of the item.
        fun reportVisibleGoods(
            recyclerView: RecyclerView,
            goodsList: List<RechargeGoods>,
            activity: PlayerActivity,
            exposedKeys: MutableSet<String>,
            onExposed: (RechargeGoods, Int) -> Unit
        ) {
            // Only LinearLayoutManager lists are checked. Positions come from the visible range,
            // and unbound, hidden or zero-size views are skipped.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first == -1 || last == -1 || first > last) return
            for (position in first..last) {
                val goods = goodsList.getOrNull(position) ?: continue
                val view = layoutManager.findViewByPosition(position) ?: continue
                if (!view.isShown || view.width <= 0 || view.height <= 0) continue
                val visibleRect = Rect()
                if (!view.getGlobalVisibleRect(visibleRect)) continue
                val visibleWidth = visibleRect.width().coerceAtLeast(0)
                val visibleHeight = visibleRect.height().coerceAtLeast(0)
                val visibleArea = visibleWidth * visibleHeight
                // Integer area test: a 300×200 item needs at least 30,000 visible pixels. The set
                // add is the last check, so each goodsId_goodsType key reports once, with a
                // 1-based position.
                if (visibleArea >= view.width * view.height / 2 &&
                    exposedKeys.add("${goods.goodsId}_${goods.goodsType}")
                ) {
                    onExposed(goods, position + 1)
                }
            }
        }
    }
}
