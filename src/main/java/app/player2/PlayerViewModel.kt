/*
 * Holds the player screen's state for one drama in Kotlin flows and turns screen calls into
 * network requests. Public methods such as loadEpisodes, selectEpisode or unlockEpisode start
 * coroutines, mostly through launchAction, and the extension functions they call write results
 * back into the mutable flows. The screen reads those results through the read-only views and
 * through the alias getters near the end. The full episode list lives in episodeCollectionState
 * and episodeListState, while currentCollectionState holds the same collection cut after the first
 * locked episode; replaceEpisode keeps all three in step. loadEpisodes sets dramaId, and the
 * requests built in these files all carry it.
 */
package app.player2

import logging.AfLogger
import app.events.AppEvents
import app.events.LanguageTracker
import analytics2.EventTracker
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.analytics2.EventReporter
import app.episode.ui.PlayerViewModel as BaseViewModel
import app.language.LocaleHelper
import app.requests.ReportWatchProgressRequest
import app.requests.VideoProgressRequest
import app.session.UserSessionStore
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.lib_common.model.RechargeTemplate
import com.zenritro.drama.app.lib_common.model.UserInfo
import com.zenritro.drama.app.lib_common.model.VideoDetail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * repository sends every request built in these files, and appContext is used for string lookup
 * and for tracker initialization.
 */
class PlayerViewModel(
    internal val repository: ApiExecutorService,
    internal val payRepository: ApiExecutorService,
    internal val sessionManager: UserSessionStore,
    internal val reportManager: EventReporter,
    internal val appContext: Context,
):BaseViewModel(){

    // --- Flows & State ---
    internal val episodeCollectionState: MutableStateFlow<EpisodeCollection?> = MutableStateFlow(null)
    /**
     * Holds the same collection as episodeCollectionState, but with its list cut by
     * visibleEpisodes, so observers see episodes only up to the first locked one.
     */
    internal val currentCollectionState: MutableStateFlow<EpisodeCollection?> = MutableStateFlow(null)
    val currentCollectionFlow: StateFlow<EpisodeCollection?> = currentCollectionState.asStateFlow()
    internal val episodeListState: MutableStateFlow<List<PlayerEpisode>> = MutableStateFlow(emptyList())
    val episodeListFlow: StateFlow<List<PlayerEpisode>> = episodeListState.asStateFlow()
    val currentEpisodeState: MutableStateFlow<PlayerEpisode?> = MutableStateFlow(null)
    val currentEpisodeFlow: StateFlow<PlayerEpisode?> = currentEpisodeState.asStateFlow()
    internal val messageState: MutableStateFlow<String?> = MutableStateFlow(null)
    val messageFlow: StateFlow<String?> = messageState.asStateFlow()
    /**
     * There is no replay and one buffer slot, so an unlocked episode emitted while nothing
     * collects is dropped; emit suspends only while the slot is still held for a slow collector.
     */
    internal val unlockEvents: MutableSharedFlow<PlayerEpisode> = MutableSharedFlow(extraBufferCapacity = 1)
    val unlockEventsFlow: SharedFlow<PlayerEpisode> = unlockEvents.asSharedFlow()
    internal val coinBalanceState: MutableStateFlow<Int> = MutableStateFlow(0)
    val coinBalanceFlow: StateFlow<Int> = coinBalanceState.asStateFlow()
    /**
     * Like unlockEvents, this keeps nothing for collectors that subscribe later.
     */
    internal val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
    val eventChannelFlow: SharedFlow<Any> = eventChannel.asSharedFlow()
    /**
     * Each goods key maps to a template id stored as a Number; findRechargeTemplate needs both
     * this map and rechargeTemplates filled to find a match.
     */
    internal var goodsIdMap: Map<GoodsKey, Number> = emptyMap()
    internal var rechargeTemplates: List<RechargeTemplate>? = null
    val rechargeTemplatesState: MutableStateFlow<List<RechargeGoods>> =
        MutableStateFlow(emptyList())
    val rechargeTemplatesFlow: StateFlow<List<RechargeGoods>> =
        rechargeTemplatesState.asStateFlow()

    // --- Watch progress deps ---
    internal val detailState: MutableStateFlow<RechargeGoods?> = MutableStateFlow(null)
    val detailFlow: StateFlow<RechargeGoods?> = detailState.asStateFlow()

    // --- Package & VIP ---
    internal val packageListState = MutableStateFlow<List<PayMethod>>(emptyList())
    val packageListFlow: StateFlow<List<PayMethod>> = packageListState.asStateFlow()
    /**
     * Set by selectPayMethod; null means no pay method is chosen.
     */
    internal val vipInfoState = MutableStateFlow<PayMethod?>(null)
    val vipInfoFlow: StateFlow<PayMethod?> = vipInfoState.asStateFlow()

    // --- Events (to UI layer) ---
    internal val purchaseEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val purchaseEventsFlow: SharedFlow<Any> = purchaseEvents.asSharedFlow()
    internal val rechargeEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val rechargeEventsFlow: SharedFlow<Any> = rechargeEvents.asSharedFlow()

    // --- Loading state ---
    internal val isLoadingState = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoadingState.asStateFlow()

    /**
     * Stays 0 until loadEpisodes runs, and sendProgress sends nothing while it is not positive.
     */
    internal var dramaId: Int = 0
    /**
     * Sent as videoNumber by sendProgress.
     */
    internal var selectedEpisodeId: Int = 0
    internal var isInitialized = false

    /**
     * Switches app language based on video's detected language.
     * 
     * Strategy:
     * 1. If matching server language, switch to that language
     * 2. If no matching server language, skip switching (keep current language)
     * 
     * @param collection EpisodeCollection whose video info holds the lang_code
     */
    internal fun switchLanguageBasedOnVideo(collection: EpisodeCollection) {
        // A null or blank langCode, including a missing videoInfo, leaves the language unchanged.
        val videoLangCode = collection.videoInfo?.langCode
        
        if (videoLangCode.isNullOrBlank()) {
            if (AfLogger.enabled) Log.d("PlayerViewModel", "No lang_code in video info, skip language switch")
            return
        }
        
        // Get server's language configuration
        val appConfig = sessionManager.appConfigFlow.value
        // A missing app config is treated like an empty language list.
        val serverLanguages = appConfig?.lang ?: emptyList()
        
        // If no server language configs, don't switch language (keep current language)
        if (serverLanguages.isEmpty()) {
            if (AfLogger.enabled) Log.d("PlayerViewModel", "No server language configs, skip language switch")
            return
        }

        // The normalized code is used for the server match, the comparison with the stored
        // language and the save, so all three use the same form.
        val normalizedLang = LocaleHelper.normalizeLanguage(videoLangCode)

        // Check if video's language matches server's supported languages
        if (serverLanguages.any { it.langCode.equals(normalizedLang, ignoreCase = true) }) {
            val currentLang = sessionManager.getAppLanguage()
            if (currentLang == normalizedLang) {
                logDebug("Language already set to $normalizedLang, no switch needed")
                return
            }
            
            logDebug("Switching language from $currentLang to $normalizedLang")

            // The language is saved before it is applied, so the stored value matches the one in
            // effect. EventTracker is then initialized again with appContext, and LanguageTracker
            // gets the new code.
            sessionManager.saveAppLanguage(normalizedLang)
            LocaleHelper.applyLanguage(normalizedLang)

            EventTracker.init(appContext)
            LanguageTracker.setLanguage(normalizedLang)
        } else {
            logDebug("Language code $normalizedLang not supported by server, skip switch")
        }
    }

    private fun logDebug(msg: String) {
        // Nothing is logged while AfLogger is off, whatever the length.
        if (!AfLogger.enabled) return
        if (msg.length <= 4000) {
            Log.println(Log.DEBUG, "PlayerViewModel", msg)
            return
        }
        // Long messages are printed in 4000-char chunks
        var start = 0
        while (start < msg.length) {
            // Example: a 9000-char message prints as 0–4000, 4000–8000 and 8000–9000. minOf clamps
            // the last end so substring never runs past the string.
            val end = minOf(start + 4000, msg.length)
            Log.println(Log.DEBUG, "PlayerViewModel", msg.substring(start, end))
            start = end
        }
    }

    /**
     * On success, broadcasts a LibraryVideo built from the episode and the current collection's
     * video info; a failed call changes nothing. Locked episodes return before any request is
     * made.
     */
    internal suspend fun reportWatchProgress(episode: PlayerEpisode) {
        // 只有在不需要解锁时才上报
        if (episode.isNeedPay) return
        val request = ReportWatchProgressRequest(
            videoId = dramaId,
            episodeNumber = episode.sort,
            episodeId = episode.id
        )
        when (repository.apiExecutor.callWithTokenRefresh(request)) {
            is NetworkResult.Success<*> -> {
                val detail = currentCollectionState.value?.videoInfo
                // tryEmit does not suspend, and a value the flow cannot take is dropped. Missing
                // video info gives an empty name and cover and an episode total of 0.
                AppEvents.events.tryEmit(
                    LibraryVideo(
                        dramaId,
                        episode.sort,
                        episode.id,
                        0,
                        detail?.englishName.orEmpty(),
                        detail?.coverPath.orEmpty(),
                        detail?.episodeTotal ?: 0,
                        0,
                        "",
                        "",
                        null,
                        emptyList(),
                        0,
                        0L,
                        "",
                        ""
                    )
                )
            }
            else -> {
                // 忽略：上报失败不影响播放
            }
        }
    }

    /**
     * Returns the id to play: a missing id falls back to the first episode, and a
     * locked one to the first locked episode in the list.
     */
    internal fun resolveEpisodeId(episodeId: Int, list: List<PlayerEpisode>): Int {
        // An empty list returns the requested id unchanged.
        if (list.isEmpty()) return episodeId
        // Example with ids 1 and 2 free and ids 3 and 4 locked: 2 returns 2, 99 is not found and
        // returns 1, and 4 is locked and returns 3.
        val index = list.indexOfFirst { it.id == episodeId }
        if (index < 0) return list.first().id
        if (!list[index].isNeedPay) return episodeId
        return list.firstOrNull { it.isNeedPay }?.id ?: episodeId
    }

    /**
     * Does nothing before a collection is loaded. An id that is not in the list leaves the
     * contents unchanged, but all three flows are still republished.
     */
    internal fun replaceEpisode(episode: PlayerEpisode) {
        val collection = episodeCollectionState.value ?: return
        val list = collection.list.map { if (it.id == episode.id) episode else it }
        val updated = collection.copy(list = list)
        episodeCollectionState.value = updated
        episodeListState.value = list
        currentCollectionState.value = updated.copy(list = visibleEpisodes(list))
    }

    /** Episodes up to and including the first one that still needs to be paid for. */
    internal fun visibleEpisodes(list: List<PlayerEpisode>): List<PlayerEpisode> {
        if (list.isEmpty()) return emptyList()
        // Example: free, free, locked, locked returns the first three episodes. A list with no
        // locked episode comes back whole.
        val index = list.indexOfFirst { it.isNeedPay }
        if (index < 0) return list
        return list.subList(0, index + 1)
    }

    /**
     * Takes the first key whose goodsId matches, converts its Number to an Int template id and
     * returns the template with that tplId. Returns null when the goods id, the template list or a
     * matching tplId is missing.
     */
    fun findRechargeTemplate(goodsId: Int): RechargeTemplate? {
        val entry = goodsIdMap.entries.firstOrNull { it.key.goodsId == goodsId } ?: return null
        val templateId = entry.value.toInt()
        return rechargeTemplates?.firstOrNull { it.tplId == templateId }
    }

    /**
     * Returns true only when pay methods are loaded and the config does not set packageHidden to
     * 1. A missing config counts as not hidden.
     */
    fun shouldShowPackages(): Boolean {
        if (packageListFlow.value.isNotEmpty()) {
            val config = sessionManager.appConfigFlow.value
            if (config == null || config.packageHidden != 1) return true
        }
        return false
    }

    /**
     * action runs in viewModelScope, so it is cancelled when the view model is cleared. An
     * Exception thrown by action ends that coroutine and is not passed back to the caller.
     */
    fun launchAction(action: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                action()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fire-and-forget 上报进度。
     */
    fun sendProgress(timePosMs: Int) {
        // Nothing is sent before a drama is loaded or for a zero or negative position. Integer
        // division runs before the Double conversion, so 12500 ms is sent as 12.0.
        if (dramaId <= 0 || timePosMs <= 0) return
        // The result of the call is not read.
        viewModelScope.launch {
            repository.apiExecutor.callWithTokenRefresh(
                VideoProgressRequest(
                    blockId = dramaId,
                    videoNumber = selectedEpisodeId,
                    timePos = (timePosMs / 1000).toDouble()
                )
            )
        }
    }

    // --- Names the player screen reads these flows under ---
    val currentEpisode: StateFlow<PlayerEpisode?> get() = currentEpisodeFlow
    val episodes: StateFlow<List<PlayerEpisode>> get() = episodeListFlow
    /**
     * Unlike the getters around it, this is a single view created at construction. It shows the
     * full list, not the cut list in currentCollectionFlow.
     */
    val episodeCollection: StateFlow<EpisodeCollection?> = episodeCollectionState.asStateFlow()
    val selectedGoods: StateFlow<RechargeGoods?> get() = detailFlow
    val rechargeGoods: StateFlow<List<RechargeGoods>> get() = rechargeTemplatesFlow
    val payMethods: StateFlow<List<PayMethod>> get() = packageListFlow
    val selectedPayMethod: StateFlow<PayMethod?> get() = vipInfoFlow
    val primaryState: StateFlow<String?> get() = messageFlow
    val secondaryState: StateFlow<Boolean> get() = readyState
    val tertiaryState: StateFlow<Int> get() = coinBalanceFlow
    val controlsEvents: SharedFlow<Any> get() = eventChannelFlow
    val overlayEvents: SharedFlow<Any> get() = purchaseEventsFlow
    val loadingEvents: SharedFlow<Any> get() = rechargeEventsFlow
    val callbackState: StateFlow<PayMethod?> get() = vipInfoFlow
    val recyclerState: StateFlow<List<PayMethod>> get() = packageListFlow

    fun setLoading(value: Boolean) {
        isLoadingState.value = value
    }

    /** Loads the drama's episodes; a deeplink launch also switches to the video's language. */
    fun loadEpisodes(vid: Int, episodeId: Int, fromDeeplink: Boolean) {
        // dramaId is stored first, so later requests from this view model carry this drama.
        dramaId = vid
        loadEpisodeCollection(this, vid, episodeId, fromDeeplink)
    }

    /** The page the user settled on becomes the current episode. */
    fun selectEpisode(episode: PlayerEpisode) {
        // Runs the same check as chooseEpisode, but with no callback.
        launchAction { checkEpisodeUnlock(episode, this, null) }
    }

    fun chooseEpisode(episode: PlayerEpisode, onCheckDone: (Boolean) -> Unit) {
        launchAction { checkEpisodeUnlock(episode, this, onCheckDone) }
    }

    fun unlockEpisode(episode: PlayerEpisode) {
        launchAction { unlockEpisodeCoroutine(episode) }
    }

    fun toggleLike() {
        // Without a current episode nothing is sent. Otherwise switchEpisodeCoroutine likes or
        // unlikes the episode depending on ifPraise.
        val episode = currentEpisodeState.value ?: return
        launchAction { switchEpisodeCoroutine(episode) }
    }

    fun toggleFollow() {
        // Returns at once when no collection has been loaded.
        val collection = episodeCollectionState.value ?: return
        launchAction { refreshEpisodeCollection(collection, this) }
    }

    fun refreshEpisode(episodeId: Int) {
        launchAction { loadEpisode(this, episodeId) }
    }

    fun fetchRechargeGoods(channelType: Int, needRefresh: Boolean) {
        launchAction { loadRechargeTemplates(this, channelType, needRefresh) }
    }

    fun selectGoods(goods: RechargeGoods?) {
        detailState.value = goods
    }

    fun loadPayMethods() {
        fetchPaymentInfo(this)
    }

    fun selectPayMethod(payMethod: PayMethod?) {
        vipInfoState.value = payMethod
    }

    /** Fetches the user (saving it) and hands it to onLoaded. */
    fun dispatch(onLoaded: (UserInfo) -> Unit) {
        launchAction { fetchUserInfo(this, onLoaded) }
    }

    fun showError(message: String) {
        messageState.value = message
    }

    /** Sent for every 10 s of watching; only free episodes are reported. */
    fun reportWatchDuration(vid: Int, sort: Int, episodeId: Int) {
        // The episode must match id, vid and sort in the full list; an unknown episode is not
        // reported, and reportWatchProgress still skips locked episodes.
        val episode = episodeListState.value.firstOrNull { it.id == episodeId && it.vid == vid && it.sort == sort } ?: return
        launchAction { reportWatchProgress(episode) }
    }
}
