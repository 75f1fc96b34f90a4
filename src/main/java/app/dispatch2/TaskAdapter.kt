/*
 * A single class plays many unrelated roles, chosen by the integer kind that each constructor
 * fixes, with primary and secondary holding that role's objects. Instance methods cast those
 * fields to the types their role expects, so a method called on an instance of another kind fails
 * at the cast. Roles include a bitmap memory cache split between a bounded LRU and a weak cache,
 * and a media-source event forwarder that remaps window indices and period ids before posting
 * tasks to a handler. Others schedule a background upload request, read and write preference rows
 * in a database, manage a lazily created wake lock, and set up caption tracks. A companion
 * function walks a node tree depth-first and notifies position-aware modifier nodes.
 */
package app.dispatch2

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.os.HandlerThread
import android.os.PowerManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.impl.WorkDatabase
import callbacks.EventTask
import calls.Call
import calls.CallAdapter
import calls.ExecutorCallbackCall
import coil.memory.MemoryCache.Key
import com.bumptech.glide.j
import com.facebook.share.model.ShareContent
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.i0_2
import com.moloco.sdk.internal.publisher.y0_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.C0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D0_2
import coroutinesupport.ContextSwitching
import dispatchers.IoDispatcher
import drm.DrmSessionEventListener
import extractor.Extractor
import extractor.ExtractorSink as ExtractorOutput
import extractor.TrackSink as TrackOutput
import formats.FormatBuilder
import formats.MimeNames as MimeTypeNormalizer
import helpers.SharedHelpers
import node.DelegatingModifierNode as DelegatingNode
import layoutnodes.LayoutDelegate
import layoutnodes.NodeKinds
import layoutnodes.PositionAwareNode
import mediasource.LoadErrorTask
import mediasource.LoadEventTask
import mediasource.MediaSourceHolder
import mediasource.MediaSourceList
import mediasource.PeriodEventTask
import memorycache.BoundedLruCache
import memorycache.CachedValue
import memorycache.InternalValue
import memorycache.StrongMemoryCache
import memorycache.WeakMemoryCache
import modifier.ModifierNode
import playback.PlaybackCallback
import room.RoomDatabaseBase
import room.SqlQuery
import serializercache.CacheEntry
import serializercache.ClassValueMap
import serializercache.SerializerCache
import serializercache.SerializerFactory
import serializercache.SoftReferenceSlot
import sharing.NativeDialogParameters
import source.LoadEventInfo
import source.MediaLoadData
import app.source.MediaPeriodId
import source.MediaSourceEventListener
import spec.MediaSpec
import store.OffsetStore
import store.StoreCallback
import tasks.IndexedPairTask
import ts.TrackIdGenerator
import urls.UrlEncoding
import util.Assertions
import util.SystemHandlerWrapper
import collection.ItemVector as NodeVector
import workrequest.WorkRequestBuilder
import workscheduling.WorkScheduler
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

// Multi-purpose adapter: `kind` selects the role an instance plays,
// `primary` and `secondary` hold that role's state.
class TaskAdapter : CallAdapter, StrongMemoryCache, MediaSourceEventListener, DrmSessionEventListener,
    com.facebook.internal.k_2, y0_2, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2, SerializerCache {

    /**
     * Set once by each constructor and read by a() and the constructors that switch on it; it
     * decides which casts of primary and secondary are valid.
     */
    @JvmField val kind: Int
    /**
     * Role-specific state; it is mutable because the kind 11 constructor assigns it only after the
     * handler thread has started.
     */
    @JvmField var primary: Any? = null
    /**
     * Mutable as well: getUnmodifiableMap fills it with a snapshot on first use, and
     * updateWakeLock stores the wake lock here once created.
     */
    @JvmField var secondary: Any? = null

    /**
     * Generic constructor that stores the given kind and state as they are, with no checks that
     * they match each other.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Registers the observer at construction, so lifecycle events reach the callbacks at once;
     * destroy() removes this same observer, which is why it is kept in secondary.
     */
    constructor(lifecycle: Lifecycle, onExoResume: PlaybackCallback, onExoPause: PlaybackCallback) {
        kind = 15
        primary = lifecycle
        val observer = androidx.core.view.o_2(1, onExoResume, onExoPause)
        secondary = observer
        lifecycle.addObserver(observer)
    }

    constructor(storage: cn.thinkingdata.analytics.data.c_2) {
        kind = 11
        secondary = storage
        // The thread must be started before its looper is read, because the looper only exists
        // once the thread runs; the looper is then passed, together with this instance, to the
        // object stored in primary.
        val thread = HandlerThread("thinkingData.sdk.saveMessageWorker", 1)
        thread.start()
        primary = android.support.v4.media.a_2(this, thread.looper)
    }

    constructor(config: com.moloco.sdk.acm.n_2, context: Context) {
        kind = 12
        primary = config
        secondary = context
    }

    constructor(
        adShowListener: AdShowListener,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.s_2,
        customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2,
        provideSdkEvents: i0_2,
        provideBUrlData: i0_2,
        adFormatType: AdFormatType,
        metricsRecorder: com.moloco.sdk.acm.recorder.b_2,
        getCreativeType: i0_2,
    ) {
        kind = 13
        // The listener and services are combined into a single object by an external call and
        // stored in primary. The else branches of a(), e(), f(), onAdClicked and onAdHidden all
        // delegate to that object.
        primary = com.bumptech.glide.d_2.a(
            adShowListener, appLifecycleTrackerService, customUserEventBuilderService, provideSdkEvents,
            provideBUrlData, adFormatType, metricsRecorder, getCreativeType, 608
        )
        secondary = adShowListener
    }

    constructor(
        mediaCacheRepository: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.o_2,
        errorReportingService: com.moloco.sdk.internal.error.b_2,
    ) {
        kind = 14
        primary = mediaCacheRepository
        secondary = errorReportingService
    }

    /**
     * Applies per-kind defaults. Kind 3 leaves both fields null, and kinds 20 and 21 get empty
     * collections. Every other kind, 7 included, gets an empty HashMap in primary and a null
     * secondary, which getUnmodifiableMap later fills lazily.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
            }
            7 -> primary = HashMap<Any?, Any?>()
            20 -> {
                // Two parallel lists that addQueryParam appends to in step, so index i of each
                // holds the i-th name and its value.
                primary = ArrayList<String>()
                secondary = ArrayList<String>()
            }
            21 -> primary = NodeVector(arrayOfNulls<androidx.compose.ui.node.a_2>(16))
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = null
            }
        }
    }

    /**
     * Kind 0 backs getLongPreference and insertRecord; the insert adapter shares the same database
     * as primary.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        primary = database
        secondary = PreferenceInsertAdapter(database, 1)
    }

    constructor(list: List<*>) {
        kind = 6
        primary = list
        // One output slot per caption format, all null until initCaptionTracks fills them in list
        // order.
        secondary = arrayOfNulls<TrackOutput>(list.size)
    }

    constructor(compute: Function1<*, *>) {
        kind = 18
        primary = compute
        // Kind 18: primary computes values on a cache miss, and this per-class map holds the
        // soft-referenced results read by serializerFor.
        secondary = ClassValueMap()
    }

    constructor(maxSize: Int, weakMemoryCache: WeakMemoryCache) {
        kind = 5
        primary = weakMemoryCache
        // Kind 5: entries whose size is within the LRU limit go to secondary; larger bitmaps go to
        // the weak cache in primary, as putCached shows.
        secondary = BoundedLruCache(maxSize, this)
    }

    constructor(store: OffsetStore) {
        kind = 17
        secondary = store
        primary = StoreCallback(this)
    }

    /**
     * Kind 22 keeps a SharedPreferences file plus a small cache, and kind 23 pairs the context
     * with a directory name. Any other kind stores only the context, which updateWakeLock needs in
     * order to reach the PowerManager.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                primary = context.getSharedPreferences("odt_storage", 0)
                secondary = StorageCache(10)
            }
            23 -> {
                primary = context
                secondary = "image_manager_disk_cache"
            }
            else -> primary = context
        }
    }

    /**
     * Kind 8: the holder supplies the period ids and window offset used by resolveMediaPeriod, and
     * the list supplies the handler that the event callbacks post to.
     */
    constructor(mediaSourceList: MediaSourceList, holder: MediaSourceHolder) {
        kind = 8
        secondary = mediaSourceList
        primary = holder
    }

    constructor(controller: io.bidmachine.rendering.internal.controller.j_2) {
        kind = 19
        primary = controller
        // Starts false and becomes true once the extension class is found missing, which makes
        // createExtractor return null from then on; it also serves as the lock object.
        secondary = AtomicBoolean(false)
    }

    /**
     * Kind 12 schedules an upload request; every other kind forwards the call to the object in
     * primary.
     */
    override fun a() {
        when (kind) {
            12 -> {
                val contentUriTriggers = LinkedHashSet<Nothing>()
                // Work may run only while a network is connected, with no charging, idle, battery
                // or storage conditions; -1 marks both content-trigger delays as unset, and the
                // set of trigger URIs is empty.
                val constraints = workConstraints(
                    NetworkType.CONNECTED,
                    false,  // requiresCharging
                    false,   // requiresDeviceIdle
                    false,   // requiresBatteryNotLow
                    false,   // requiresStorageNotLow
                    -1L,  // contentTriggerUpdateDelayMillis
                    -1L,  // contentTriggerMaxDelayMillis
                    contentUriTriggers.toSet()
                )

                val config = primary as com.moloco.sdk.acm.n_2
                val params = config.d
                // The request URL and a fixed set of app and device parameters become the worker's
                // input; any key missing from the parameter map maps to null.
                val map = mapOf(
                    Pair("url", config.b),
                    Pair("AppKey", params.get("AppKey")),
                    Pair("AppBundle", params.get("AppBundle")),
                    Pair("AppVersion", params.get("AppVersion")),
                    Pair("OS", params.get("OS")),
                    Pair("osv", params.get("osv")),
                    Pair("SdkVersion", params.get("SdkVersion")),
                    Pair("Mediator", params.get("Mediator"))
                )

                // Any exception while copying the map into a Data object is logged together with
                // the map, and the result becomes null, which skips the enqueue below.
                val inputData: Data? = try {
                    val entries = ArrayList<Pair<Any?, Any?>>(map.size)
                    for ((key, value) in map) {
                        entries.add(Pair(key, value))
                    }
                    val pairs = entries.toTypedArray()
                    val dataBuilder = Data.Builder()
                    for (pair in pairs) {
                        dataBuilder.put(pair.first as String, pair.second)
                    }
                    dataBuilder.build()
                } catch (e: Exception) {
                    Log.e("DBPeriodicRequest", "${e.message}. Data: $map")
                    null
                }

                if (inputData != null) {
                    val requestBuilder = WorkRequestBuilder(DBRequestWorker::class.java)
                    (requestBuilder.workSpec as WorkSpecModel).constraints = constraints
                    (requestBuilder.workSpec as WorkSpecModel).input = inputData
                    // Failed runs are retried with an exponentially growing delay counted in
                    // milliseconds.
                    requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, TimeUnit.MILLISECONDS)
                    val workRequest = requestBuilder.build()
                    WorkScheduler.getInstance(secondary as Context).enqueue(workRequest)
                }
            }
            else -> {
                (primary as com.moloco.sdk.internal.publisher.b_2).a()
            }
        }
    }

    /**
     * Converts the LRU's internal entry into the public value type and drops the stored size; a
     * miss returns null.
     */
    override fun lookupCached(key: Key): CachedValue? {
        val d = (secondary as BoundedLruCache).get(key) as InternalValue?
        return if (d != null) CachedValue(d.bitmap, d.extras) else null
    }

    override fun putCached(key: Key, value: Bitmap, extras: Map<*, *>?) {
        // Example: with a limit of 4 MB, a 1 MB bitmap is stored in the LRU, while a 6 MB bitmap
        // is removed from the LRU (so no stale smaller copy stays there) and handed to the weak
        // cache with its size.
        val bitmapSize = com.facebook.appevents.j_2.t(value)
        val cache = secondary as BoundedLruCache
        if (bitmapSize <= cache.maxSize()) {
            cache.put(key, InternalValue(value, extras, bitmapSize))
        } else {
            cache.remove(key)
            (primary as WeakMemoryCache).set(key, value, extras, bitmapSize)
        }
    }

    override fun d(): Bundle {
        return NativeDialogParameters.create((primary as com.facebook.internal.a_2).a(), (secondary as ShareContent<*, *>), false)
    }

    override fun destroy() {
        (primary as Lifecycle).removeObserver(secondary as androidx.core.view.o_2)
    }

    override fun e(internalError: com.moloco.sdk.internal.s_2) {
        (primary as com.moloco.sdk.internal.publisher.b_2).e(internalError)
    }

    override fun f(molocoAd: MolocoAd, molocoAdError: String?) {
        (primary as com.moloco.sdk.internal.publisher.b_2).f(molocoAd, molocoAdError)
    }

    /**
     * Reads the per-class slot's soft reference first. If it is empty or cleared, getOrSetWithLock
     * builds the entry through a factory that holds this instance and the class, so concurrent
     * callers share a single entry. The returned serializer is whatever that entry carries.
     */
    override fun serializerFor(key: KClass<*>): KSerializer<*>? {
        val slot = (secondary as ClassValueMap).get(key.j()) as SoftReferenceSlot
        val cached = slot.reference.get()
        return ((cached ?: slot.getOrSetWithLock(SerializerFactory(this, key))) as CacheEntry).serializer
    }

    override fun getParameters(): Bundle {
        return SharedHelpers.createLegacyShareParameters((primary as com.facebook.internal.a_2).a(), (secondary as ShareContent<*, *>), false)
    }

    /**
     * With no executor in secondary, the call is returned unwrapped, so its callbacks are not
     * redirected through an executor.
     */
    override fun wrapWithExecutor(value: Call): Any {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorCallbackCall(executor, value) else value
    }

    /**
     * Returns the input unchanged unless the icon is cached successfully, and reports an error
     * both when the icon URI is missing and when caching fails.
     */
    suspend fun loadAppIcon(context: C0_2, value: String?): C0_2 {
        val appIconUri = context.h?.b
        if (appIconUri == null) {
            (secondary as com.moloco.sdk.internal.error.b_2).a(
                "DEC_LOADED_WITH_NO_APP_ICON",
                if (value != null) com.moloco.sdk.internal.error.a_2(value)
                else com.moloco.sdk.internal.error.a_2("UNKNOWN_MTID")
            )
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return context
        }
        val repository = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.o_2
        // Caches the icon on the IO dispatcher.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            ContextSwitching.withContext(
                continuation,
                IoDispatcher.INSTANCE,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2(appIconUri, repository, null)
            )
        } as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2

        var updated: C0_2? = null
        // Only a result of type h_2 yields an updated copy; all fields are carried over except the
        // icon, which now points to the cached file's absolute path.
        if (result is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2) {
            val appIcon = D0_2(context.h!!.a, result.a.absolutePath, context.h!!.c)
            updated = C0_2(context.a, context.b, context.c, context.d, context.e, context.f, context.g, appIcon, context.i)
        } else {
            (secondary as com.moloco.sdk.internal.error.b_2).a(
                "DEC_FAILED_TO_LOAD",
                if (value != null) com.moloco.sdk.internal.error.a_2(value)
                else com.moloco.sdk.internal.error.a_2("UNKNOWN_MTID")
            )
            MolocoLogger.debug("DECLoaderImpl", "dec loading error: $result: `Not found` for $appIconUri")
        }
        return updated ?: context
    }

    /**
     * The name and the value go through the same canonicalize call with the same character set and
     * flags, so both lists stay index-aligned.
     */
    fun addQueryParam(name: String, value: String) {
        (primary as java.util.ArrayList<String>).add(UrlEncoding.canonicalize(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91))
        (secondary as java.util.ArrayList<String>).add(UrlEncoding.canonicalize(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91))
    }

    /**
     * For each caption format in primary, in order, creates one track on the output and stores it
     * in the matching slot of secondary; an empty list returns without creating any track.
     */
    fun initCaptionTracks(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = secondary as Array<TrackOutput?>
            if (i >= outputs.size) {
                return
            }
            // A fresh id must be generated before each track is created, so every caption track
            // gets its own track id.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = extractorOutput.track(idGenerator.trackId, 3)
            val format = (primary as List<*>).get(i) as androidx.media3.common.b_2
            val mimeType =
                format.n

            // Only the two closed-caption MIME types are accepted; any other type, null included,
            // fails the argument check and stops the loop.
            Assertions.checkArgument("Invalid closed caption MIME type provided: $mimeType",
                "application/cea-608" == mimeType || "application/cea-708" == mimeType
            )
            var id: String? =
                format.a
            // When the source format has no id, the generator's current format id is used instead.
            if (id == null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId
            }

            val captionFormat = FormatBuilder()
            captionFormat.id = id
            captionFormat.sampleMimeType = MimeTypeNormalizer.normalize(mimeType)
            captionFormat.selectionFlags = format.e
            captionFormat.language = format.d
            captionFormat.accessibilityChannel = format.G
            captionFormat.initializationData = format.q

            // The new format copies only the id, normalized MIME type, selection flags, language,
            // accessibility channel and initialization data; no other field of the source format
            // is carried over.
            track.format(androidx.media3.common.b_2(captionFormat))
            outputs[i] = track
            i++
        }
    }

    override fun getType(): Type {
        return primary as Type
    }

    fun getMediaSpec(): MediaSpec {
        return (secondary as OffsetStore).state.spec
    }

    /**
     * With a null period id, returns just the shifted window index and a null id. Otherwise the id
     * must match an active child period by window sequence number, or null is returned and callers
     * drop the event. Example: window 2 with firstWindowIndex 5 yields index 7, and the period uid
     * becomes the pair (holder uid, original period uid).
     */
    fun resolveMediaPeriod(i: Int, mediaPeriodId: MediaPeriodId?): android.util.Pair<Int, MediaPeriodId?>? {
        var id2: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            for (i2 in (primary as MediaSourceHolder).activeMediaPeriodIds.indices) {
                val childMediaPeriodId =
                    (primary as MediaSourceHolder).activeMediaPeriodIds.get(i2) as MediaPeriodId
                if (childMediaPeriodId.windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    val b =
                        (primary as MediaSourceHolder).uid
                    id2 = mediaPeriodId.copyWithPeriodUid((android.util.Pair.create(b, mediaPeriodId.periodUid)))
                    break
                }
            }
            if (id2 == null) {
                return null
            }
        }
        return android.util.Pair.create(i + (primary as MediaSourceHolder).firstWindowIndex, id2)
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        (primary as com.moloco.sdk.internal.publisher.b_2).onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (primary as com.moloco.sdk.internal.publisher.b_2).onAdHidden(molocoAd)
    }

    /**
     * Each forwarding callback below follows one pattern: remap the event through
     * resolveMediaPeriod, skip it when no active period matches, and otherwise post a task to the
     * list's event handler. Posting moves delivery onto that handler's thread.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(EventTask(12, this, pair, mediaLoadData))
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 0))
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 2))
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 3))
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(IndexedPairTask(this, pair, state, 7))
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(EventTask(11, this, pair, error))
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 1))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 2))
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(LoadErrorTask(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 0))
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as MediaSourceList).eventHandler
            (handler as SystemHandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1))
        }
    }

    /**
     * Only the constructor lookup runs under the lock, so the missing-extension flag is checked
     * and set atomically; instantiation happens outside the lock.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        var extractorConstructor: Constructor<*>? = null
        synchronized(secondary as AtomicBoolean) {
            if ((secondary as AtomicBoolean).get()) {
                extractorConstructor = null
            } else {
                try {
                    extractorConstructor = (primary as io.bidmachine.rendering.internal.controller.j_2).b()
                } catch (e: ClassNotFoundException) {
                    // Extension not found.
                    (secondary as AtomicBoolean).set(true)
                    extractorConstructor = null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (extractorConstructor == null) {
            return null
        }

        try {
            // The arguments are passed to the constructor as they are. Any failure, including a
            // result that is not an Extractor, becomes an IllegalStateException.
            return (extractorConstructor as Constructor<*>).newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Returns null when no row matches the key or when its long_value column is null; otherwise
     * returns the first row's value.
     */
    fun getLongPreference(key: String): Long? {
        val acquire = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        acquire.bindString(1, key)
        (primary as RoomDatabaseBase).assertNotSuspendingTransaction()
        val query: Cursor = SharedHelpers.queryDatabase((primary as RoomDatabaseBase), acquire)
        try {
            val l: Long?
            if (query.moveToFirst() && !query.isNull((0))) {
                l = query.getLong(0)
            } else {
                l = null
            }
            return l
        } finally {
            query.close()
            acquire.release()
        }
    }

    fun getStoredOffset(): Long {
        return (secondary as OffsetStore).state.storedOffset
    }

    /**
     * Builds, under a lock on this instance, a read-only copy of the primary map on first call and
     * returns that same copy afterwards; later changes to primary are not seen once the copy
     * exists.
     */
    fun getUnmodifiableMap(): Map<*, *>? {
        synchronized(this) {
            if (secondary == null) {
                secondary =
                    java.util.Collections.unmodifiableMap(HashMap(primary as HashMap<*, *>))
            }
            return (secondary as Map<*, *>?)
        }
    }

    /**
     * The transaction is marked successful only if the insert does not throw; endTransaction
     * always runs, so a failed insert is rolled back.
     */
    fun insertRecord(record: PreferenceEntry) {
        (primary as RoomDatabaseBase).assertNotSuspendingTransaction()
        (primary as RoomDatabaseBase).beginTransaction()
        try {
            (secondary as PreferenceInsertAdapter).insert((record))
            (primary as RoomDatabaseBase).setTransactionSuccessful()
        } finally {
            (primary as RoomDatabaseBase).endTransaction()
        }
    }

    fun setStoredOffset(value: Long) {
        (secondary as OffsetStore).state.storedOffset = value
    }

    /**
     * The wake lock is created only when enabled is true, and it is not reference counted, so a
     * single release undoes any number of acquires. Example: (true, true) acquires it, while
     * (true, false) or (false, any) releases an existing lock. Calls made before any lock exists
     * with enabled false do nothing.
     */
    fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && (secondary as? PowerManager.WakeLock) == null) {
            val powerManager: PowerManager? = (primary as Context).getSystemService("power") as PowerManager?
            if (powerManager == null) {
                io.bidmachine.media3.common.util.Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                return
            }
            secondary = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager")
            (secondary as? PowerManager.WakeLock)?.setReferenceCounted(false)
        }
        val wakeLock: PowerManager.WakeLock? = (secondary as? PowerManager.WakeLock)
        if (wakeLock == null) {
            return
        }
        if (enabled && stayAwake) {
            wakeLock.acquire()
            return
        }
        wakeLock.release()
    }

    /**
     * The levels follow the Android trim-memory constants. At 40 or above the LRU is emptied; from
     * 10 up to 19 it shrinks to half its current size (100 units become 50); any other level
     * leaves it unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache = secondary as BoundedLruCache
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    companion object {
        @JvmStatic
        fun updateLayoutNodes(node: androidx.compose.ui.node.a_2) {
            val nodes: LayoutDelegate = node.y0
            // Notification happens only when layoutState is 5, no measure or layout is pending, F0
            // is false and t() returns true; the recursion into children runs either way.
            if (nodes.layoutState == 5 && !nodes.measurePending && !nodes.layoutPending && !node.F0 && node.t()) {
                val head: ModifierNode = node.x0_3.e
                // Entries are only notified when their kindSet carries the 0x100 bit, the same
                // value passed as 256 to requireCoordinator, and the aggregate set lets the walk
                // skip a chain whose remaining entries lack it.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    var child: ModifierNode? = head
                    while (child != null) {
                        if ((child.kindSet and 0x100) != 0) {
                            var kid: ModifierNode? = child
                            var unwrapped: NodeVector? = null
                            while (kid != null) {
                                if (kid is PositionAwareNode) {
                                    kid.onGloballyPositioned(NodeKinds.requireCoordinator((kid), 256))
                                } else if ((kid.kindSet and 0x100) != 0 && kid is DelegatingNode) {
                                    var delegate = kid.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            if (++count == 1) {
                                                kid = delegate
                                            } else {
                                                if (unwrapped == null) {
                                                    unwrapped = NodeVector(arrayOfNulls<ModifierNode>((16)))
                                                }
                                                if (kid != null) {
                                                    unwrapped.add((kid))
                                                    kid = null
                                                }
                                                unwrapped.add((delegate))
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                kid = NodeKinds.pop(unwrapped)
                            }
                        }
                        // Stops as soon as no later entry in the chain carries the bit, so the
                        // rest of the chain is never visited.
                        if ((child.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        child = child.child
                    }
                }
            }

            // Cleared for every visited node, whether or not its modifiers were notified.
            node.E0 = false

            val children = node.l()
            val l2 = children.size
            if (l2 > 0) {
                val l3 = children.content
                var i2 = 0
                // The do-while body runs only when there is at least one child, and it visits the
                // children in their stored order.
                do {
                    updateLayoutNodes(((l3[i2]) as androidx.compose.ui.node.a_2))
                } while (++i2 < l2)
            }
        }
    }
}
