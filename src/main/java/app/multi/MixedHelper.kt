package app.multi

import app.dispatch3.ActionDispatcher
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import audio.AudioFormatSpec
import audio.AudioStage
import audio.SpeedStage
import bufferutil.Buffers
import bufferutil.Checks
import clicks.ClickCallbackWrapper
import clicks.DialogAction
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import cn.thinkingdata.analytics.g_2
import com.android.installreferrer.api.InstallReferrerClient
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.facebook.appevents.n_2
import com.google.protobuf.InvalidProtocolBufferException
import com.moloco.sdk.BidToken
import com.moloco.sdk.internal.A_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.o_2
import com.moloco.sdk.internal.publisher.L_2
import com.moloco.sdk.internal.services.bidtoken.h_2
import com.moloco.sdk.internal.services.bidtoken.l_2
import com.moloco.sdk.internal.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A0_2
import common.CallbackHolder
import common.MetadataHolder
import common.TextRules
import connectivity.NetworkMonitor
import contracts.Contract
import emoji.DefaultGlyphCheck
import emoji.EmojiInfo
import emoji.GlyphChecker
import emoji.GlyphSpan
import emoji.MetadataNode
import emoji.PrefillCallback
import emoji.ProcessCallback
import emoji.ProcessorState
import emoji.SpanFactory
import executors.ExecutorWrapper
import extractor.ExtractorSink
import extractor.SeekPoints
import extractor.TrackSink
import flows.FlowFactory
import flows.SharingPolicy
import flows.ValueState
import formats.FormatBuilder
import formats.MimeNames
import headers.HeaderParser
import http.WebClient
import httpcore.MediaType
import httpcore.RequestMethod
import httpcore.StatusCode
import httpplugins.AdRequestHandler
import httpplugins.RequestTimeoutError
import imageloading.LoaderCallbacks
import imageloading.LoaderOptions
import imageloading.RequestDefaults
import imagetypes.ImageTypes
import imaging.BufferedImageStream
import imaging.ResLayout
import inputcontent.ContentInfoSource
import io.bidmachine.InstallInfoProvider
import io.bidmachine.iab.IabError
import io.bidmachine.iab.mraid.MraidInterstitial
import io.bidmachine.iab.mraid.MraidInterstitialListener
import io.bidmachine.iab.utils.IabClickCallback
import io.bidmachine.measurer.MraidOMSDKAdMeasurer
import io.bidmachine.measurer.OMSDKAdMeasurer
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.unified.UnifiedFullscreenAdCallback
import io.bidmachine.util.Executable
import io.bidmachine.util.Utils
import io.bidmachine.utils.IabUtils
import java.io.FileInputStream
import java.io.IOException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Collections
import java.util.HashSet
import java.util.Random
import java.util.UUID
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import keyframes.PathKeyframes
import lambdas.HelperTask
import lazies.LazyValues
import loaders.AssetTextLoader
import locales.LocaleEntry
import locales.LocaleSet
import locales.LocaleWrapper
import mediautil.Asserts
import mediautil.SampleBytes
import mediautil.TimeAdjuster
import netcallbacks.NetworkStateCallback
import org.json.JSONObject
import paintcompat.PaintGlyphs
import plugins.PluginKey
import pooling.InstanceFactory
import pooling.PooledItem
import pools.ObjectPool
import readers.StreamReader
import readers.TrackIds
import recycling.Resetter
import request.RequestBuilder
import request.RequestBuilders
import response.WebResponse
import saveable.RegistryEntry
import saveable.SaveableRegistry
import scopes.TaskScope
import shapes.MaskSpec
import silence.SilenceTrimmer
import statement.PreparedRequest
import subtitles.ParserSource
import subtitles.TranscodingTrackSink
import suspending.SuspendHandler
import tasks.HelperRunnable
import textutil.TextParts
import typeinfo.BodyType

class MixedHelper(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?
) : AdRequestHandler, MraidInterstitialListener, ResLayout, ContentInfoSource, ExtractorSink, ObjectPool,
    NetworkMonitor, StreamReader, RegistryEntry, g_2, Contract, Executable<Any?> {

    companion object {
        @JvmField
        var sharedInstance: MixedHelper? = null

        @JvmStatic
        suspend fun fetchBidToken(helper: MixedHelper, url: String): Any {
            val response: WebResponse
            // The catch clauses run from most to least specific. Exception must stay last, or it
            // would take the timeout and unknown host cases too. Each case returns its own code.
            try {
                val client = helper.primary as WebClient
                val builder = RequestBuilder()
                builder.setMethod(RequestMethod.POST)
                RequestBuilders.url(builder, url)
                RequestBuilders.headers(builder, ActionDispatcher(helper, 18))
                n_2.n(builder, MediaType.BINARY)
                val body = buildRequestBody()
                builder.body = body
                var bodyType: KType? = null
                try {
                    bodyType = Reflection.typeOf(ByteArray::class.java)
                } catch (e: Throwable) {
                    // type information is optional
                }
                // When reflection is unavailable, the body type is built with a null KType.
                builder.setBodyType(BodyType(ByteArray::class, bodyType))
                L_2.g(builder, 2800L)
                builder.setMethod(RequestMethod.POST)
                response = PreparedRequest(builder, client).execute() as WebResponse
            } catch (e: RequestTimeoutError) {
                MolocoLogger.error("BidTokenApi", "Request timeout exception", e)
                return z_2(o_2("bidtoken request failed due to timeout", -101))
            } catch (e: UnknownHostException) {
                MolocoLogger.error("BidTokenApi", "Unknown Host Request exception", e)
                return z_2(o_2("bidtoken request failed due to not being able to connect to host", -102))
            } catch (e: Exception) {
                MolocoLogger.error("BidTokenApi", "Bid Token API Request exception", e)
                return z_2(o_2("bidtoken request failed due to unknown exception", -100))
            }
            // Any status other than OK returns that status value with a generic message. The body
            // is read only on OK.
            if (response.status() == StatusCode.OK) {
                try {
                    var responseType: KType? = null
                    try {
                        responseType = Reflection.typeOf(ByteArray::class.java)
                    } catch (e: Throwable) {
                        // type information is optional
                    }
                    val bytes = response.call().readBody(BodyType(ByteArray::class, responseType))
                    // parseFrom throws InvalidProtocolBufferException on malformed bytes, which is
                    // reported with the parse failure status value.
                    val tokenResponse = BidToken.BidTokenResponseV3.parseFrom(bytes as ByteArray)
                    val bidToken = tokenResponse.bidToken
                    val pk = tokenResponse.pk
                    // hasClientTokenConfigs separates an absent message from one holding default
                    // values, since reading an absent message field returns its default instance.
                    return A_2(
                        com.moloco.sdk.internal.services.bidtoken.m(
                            bidToken, pk,
                            if (tokenResponse.hasClientTokenConfigs())
                                com.moloco.sdk.internal.services.bidtoken.g_2(tokenResponse.clientTokenConfigs.enableDbt)
                            else
                                com.moloco.sdk.internal.services.bidtoken.f_2.a
                        )
                    )
                } catch (e: InvalidProtocolBufferException) {
                    val message = "Bidtoken parsing failed. Reason: $e"
                    return z_2(o_2(message, StatusCode.parseFailure.value))
                }
            }
            return z_2(o_2("bidtoken request failed", response.status().value))
        }

        @JvmStatic
        fun buildRequestBody(): ByteArray {
            // The request message has no fields set.
            return BidToken.BidTokenRequestV3.newBuilder().build().toByteArray()
        }

        @JvmStatic
        fun updateNetworkState(helper: MixedHelper, network: Network, available: Boolean) {
            val networks = (helper.primary as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in networks) {
                val online: Boolean
                // The network this callback fired for takes the reported flag instead of a query.
                // Every other network counts only if it has internet capability, and an empty
                // network list means offline.
                if (candidate == network) {
                    online = available
                } else {
                    val capabilities = (helper.primary as ConnectivityManager).getNetworkCapabilities(candidate)
                    online = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                // One online network is enough, so the scan stops at the first.
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val callbacks = helper.secondary as LoaderCallbacks
            // The loader reference is checked and the flag written under the callbacks' lock. Once
            // the loader is gone, the callbacks are shut down instead of updated.
            synchronized(callbacks) {
                if (callbacks.loaderRef.get() != null) {
                    callbacks.online = anyOnline
                } else {
                    callbacks.shutdown()
                }
            }
        }

        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            // With any modifier key held, the key is left to normal handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor qualifies; a selection or a missing cursor falls through to
            // normal deletion.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // Forward delete removes a span starting at the cursor and backspace one
                        // ending at it. A cursor strictly inside a span removes the whole span in
                        // either direction.
                        if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart ||
                            selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            // The first matching span is deleted whole, and true marks the key as
                            // handled.
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    private fun onClear() {}

    private fun onReset() {}

    fun unregister() {
        val registry = secondary as SaveableRegistry
        val providers = registry.valueProviders as MutableMap<Any?, Any?>
        val key = tertiary as String
        // The list is removed and put back only if entries remain, so the key disappears with its
        // last provider. An absent key changes nothing.
        val list = providers.remove(key) as MutableList<Any?>?
        list?.remove(primary as () -> Any?)
        if (list != null && !list.isEmpty()) {
            (registry.valueProviders as MutableMap<Any?, Any?>).put(key, list)
        }
    }

    override fun createTracks(adjuster: TimeAdjuster, output: ExtractorSink, idGenerator: TrackIds) {
        // The adjuster is kept for consume, which reads it on every sample, so tracks must be
        // created before any data arrives.
        secondary = adjuster
        idGenerator.nextId()
        idGenerator.checkInitialized()
        val track = output.track(idGenerator.trackId, 5)
        tertiary = track
        track.format(primary as androidx.media3.common.b_2)
    }

    /**
     * When the pool has nothing to give, a fresh instance comes from the factory.
     */
    override fun acquire(): Any? {
        var instance: Any? = (tertiary as ObjectPool).acquire()
        if (instance == null) {
            instance = (primary as InstanceFactory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is PooledItem) {
            // Clearing released marks the item as in use; release sets it again before the item
            // goes back.
            instance.verifier().released = false
        }
        return instance
    }

    override fun consume(data: SampleBytes) {
        Asserts.checkNotNull(secondary as TimeAdjuster)
        val adjuster = secondary as TimeAdjuster
        // -9223372036854775807L marks an unset time
        val timestampUs = synchronized(adjuster) {
            // With a last unadjusted time set, the sample time is that time plus the offset. For
            // example, 1,000,000 plus 500 gives 1,000,500 microseconds. Otherwise the adjuster's
            // first sample timestamp is used.
            val lastUs = adjuster.lastUnadjustedUs
            if (lastUs != -9223372036854775807L) lastUs + adjuster.offsetUs else adjuster.firstSampleTimestampUs()
        }
        val offsetAdjuster = secondary as TimeAdjuster
        val offsetUs = synchronized(offsetAdjuster) {
            offsetAdjuster.offsetUs
        }
        // Samples are written only once both the time and the offset are known. Until then data is
        // dropped rather than written with an unset time.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = primary as androidx.media3.common.b_2
            // The format is rebuilt and re-sent only when the offset differs from the one already
            // recorded, so a steady offset sends it once.
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.subsampleOffsetUs = offsetUs
                val updated = androidx.media3.common.b_2(builder)
                primary = updated
                (tertiary as TrackSink).format(updated)
            }
            // The whole remaining payload is written as one sample, and its metadata carries the
            // same size.
            val size = data.bytesLeft()
            (tertiary as TrackSink).sampleData(data, size, 0)
            (tertiary as TrackSink).sampleMetadata(timestampUs, 1, size, 0, null)
        }
    }

    override fun seekMap(seekMap: SeekPoints) {
        (primary as ExtractorSink).seekMap(seekMap)
    }

    override fun unwrap(): Any? {
        return null
    }

    override fun requestPermission() {}

    override fun endTracks() {
        (primary as ExtractorSink).endTracks()
    }

    override fun execute(result: Any?) {
        val opened = result as Boolean
        val uri = primary as Uri
        val callback = secondary as Executable<Any?>
        // When opened, the primary tracking URL is reported and the callback gets true.
        if (opened) {
            UrlHandler.`track$bidmachine_android_sdk_bi_3_5_1`(uri.getQueryParameter("primaryTrackingUrl"))
            UiUtils.onUiThreadWithArgSafely(true, callback)
        } else {
            val fallbackUrl = uri.getQueryParameter("fallbackUrl")
            // A missing, empty or invalid fallbackUrl reports false. Otherwise the browser is
            // opened, and its callback receives the original uri and callback.
            if (fallbackUrl != null && fallbackUrl.length != 0) {
                val validUri = Utils.getValidUri(fallbackUrl)
                if (validUri == null) {
                    UiUtils.onUiThreadWithArgSafely(false, callback)
                } else {
                    val params = CallbackHolder()
                    params.first = uri
                    params.second = callback
                    UrlHandler.openBrowser(tertiary as Context, validUri, params)
                }
            } else {
                UiUtils.onUiThreadWithArgSafely(false, callback)
            }
        }
    }

    override fun isOnline(): Boolean {
        val manager = primary as ConnectivityManager
        val networks = manager.allNetworks
        var online = false
        for (network in networks) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                online = true
                break
            }
        }
        return online
    }

    override fun contentUri(): Uri {
        return primary as Uri
    }

    override fun getDescription(): ClipDescription {
        return secondary as ClipDescription
    }

    override fun getKey(): PluginKey {
        return tertiary as PluginKey
    }

    @Throws(IOException::class)
    override fun imageOrientation(): Int {
        when (kind) {
            3 -> {
                // The buffer is rewound so each call reads from position zero, and a null result
                // gives -1.
                val buffer = Buffers.rewind(primary as ByteBuffer)
                val arrayPool = tertiary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
                if (buffer != null) {
                    val parsers = secondary as List<*>
                    val size = parsers.size
                    for (index in 0 until size) {
                        val parser = parsers[index] as HeaderParser
                        val orientation: Int
                        try {
                            orientation = parser.bufferOrientation(buffer, arrayPool)
                        } finally {
                            // Rewinding in finally means the next parser starts at zero even if
                            // this one threw.
                            Buffers.rewind(buffer)
                        }
                        // Parsers are tried in list order and the first answer other than -1 wins.
                        // -1 is returned when none gives one.
                        if (orientation != -1) {
                            return orientation
                        }
                    }
                    return -1
                }
                return -1
            }
            else -> {
                val rewinder = tertiary as ParcelFileDescriptorRewinder
                val arrayPool = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
                val parsers = secondary as ArrayList<*>
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val orientation: Int
                    try {
                        // Each parser gets a new stream over the descriptor rewound to its start.
                        // The finally releases that stream and rewinds again for the next parser.
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        orientation = parser.streamOrientation(stream, arrayPool)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (orientation != -1) {
                        return orientation
                    }
                }
                return -1
            }
        }
    }

    override fun stopBufferGrowth() {}

    override fun install(plugin: Any, scope: WebClient) {
        // The plugin body runs against a fresh setup first. Only then are onClose and the
        // collected hooks taken from it, and each hook is installed on the client with its
        // handler.
        val instance = plugin as PluginInstance
        val setup = PluginSetup(instance.key, scope, instance.config)
        instance.body.invoke(setup)
        instance.onClose = setup.onClose
        for (binding in setup.hooks as ArrayList<HookBinding>) {
            val handler = binding.handler as SuspendHandler
            binding.hook.install(scope, handler)
        }
    }

    override fun prepare(block: (Any?) -> Unit): Any {
        // The configuration is created and passed through block before it is bound into the
        // instance with the body and key.
        val config = (primary as () -> Any?).invoke()
        block.invoke(config)
        val body = secondary as (Any?) -> Any?
        val key = tertiary as PluginKey
        return PluginInstance(key, config, body)
    }

    override fun m(sdk: ThinkingAnalyticsSDK) {
        // An event is sent only with auto tracking on, and only when no token was given or the
        // token matches this instance's token.
        if (sdk.isAutoTrackEnabled) {
            val token = primary as String?
            if (TextUtils.isEmpty(token) || sdk.token.equals(token)) {
                sdk.track(secondary as String, tertiary as JSONObject)
            }
        }
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            3 -> {
                // Rewinding first makes decoding start at position zero regardless of earlier
                // reads.
                val buffer = Buffers.rewind(primary as ByteBuffer)
                BitmapFactory.decodeStream(streams.BufferInputStream(buffer), null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor(
                (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
            )
        }
    }

    override fun linkUri(): Uri {
        return tertiary as Uri
    }

    override fun onCalendarEvent(interstitial: MraidInterstitial, url: String?, callback: IabClickCallback) {
        (secondary as UnifiedFullscreenAdCallback).onAdClicked()
        val wrapper = ClickCallbackWrapper(callback, 5)
        UrlHandler.openCalendar(primary as Context, url, wrapper)
    }

    override fun onClose(interstitial: MraidInterstitial) {
        val shown = interstitial.isShown
        val callback = secondary as UnifiedFullscreenAdCallback
        // The measurer is destroyed and finish reported only when the ad was shown; closed is
        // reported in every case.
        if (shown) {
            val measurer: OMSDKAdMeasurer? = tertiary as MraidOMSDKAdMeasurer?
            measurer?.destroy()
            callback.onAdFinished()
        }
        callback.onAdClosed()
    }

    override fun onExpired(interstitial: MraidInterstitial, error: IabError) {
        (secondary as UnifiedFullscreenAdCallback).onAdExpired()
    }

    override fun onLoadFailed(interstitial: MraidInterstitial, error: IabError) {
        (secondary as UnifiedFullscreenAdCallback).onAdLoadFailed(IabUtils.mapError(error))
    }

    override fun onLoaded(interstitial: MraidInterstitial) {
        (secondary as UnifiedFullscreenAdCallback).onAdLoaded()
    }

    override fun onOpenPrivacySheet(interstitial: MraidInterstitial, params: PrivacySheetParams) {
        // When the interstitial has no context, the stored context is used to find a dialog
        // context.
        val context = interstitial.peekContext()
        io.bidmachine.core.Utils.ifNotNull(
            io.bidmachine.core.Utils.findDialogContext(context ?: primary as Context),
            DialogAction(params, 1)
        )
    }

    override fun onOpenUrl(interstitial: MraidInterstitial, url: String?, callback: IabClickCallback) {
        (secondary as UnifiedFullscreenAdCallback).onAdClicked()
        val wrapper = ClickCallbackWrapper(callback, 3)
        UrlHandler.openUrl(primary as Context, url, wrapper)
    }

    override fun onPlayVideo(interstitial: MraidInterstitial, url: String?) {}

    override fun onShowFailed(interstitial: MraidInterstitial, error: IabError) {
        (secondary as UnifiedFullscreenAdCallback).onAdShowFailed(IabUtils.mapError(error))
    }

    override fun onShown(interstitial: MraidInterstitial) {
        (secondary as UnifiedFullscreenAdCallback).onAdShown()
    }

    override fun onStorePicture(interstitial: MraidInterstitial, url: String?, callback: IabClickCallback) {
        (secondary as UnifiedFullscreenAdCallback).onAdClicked()
        val wrapper = ClickCallbackWrapper(callback, 4)
        UrlHandler.storePicture(primary as Context, url, wrapper)
    }

    @Throws(IOException::class)
    override fun imageType(): ImageHeaderParser.ImageType {
        when (kind) {
            3 -> {
                val buffer = Buffers.rewind(primary as ByteBuffer)
                return ImageTypes.resolveType(secondary as List<*>, buffer)
            }
            else -> {
                val rewinder = tertiary as ParcelFileDescriptorRewinder
                val arrayPool = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
                val parsers = secondary as List<*>
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val type: ImageHeaderParser.ImageType
                    try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        type = parser.streamType(stream)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    // The first type other than UNKNOWN wins, and UNKNOWN is returned when every
                    // parser gives up.
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    @Throws(IOException::class)
    fun buildMraidDocument(html: String): String {
        val assets = primary as AssetTextLoader
        val mraidJs = assets.readText("mraid.js")
        val bridgeJs = assets.readText("mraid-bridge.js")
        // Only an exact, case-sensitive script tag for mraid.js is replaced with the inlined
        // script.
        val withMraid = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.n_2.a(html)
            .replace("<script src=\"mraid.js\"></script>", TextParts.join("<script>", mraidJs, "</script>"), false)
        val bytes = withMraid.trimIndent().toByteArray(Charsets.UTF_8)
        // The page is base64 encoded without padding and embedded as a data URL in the iframe,
        // while the bridge script stays in the outer document.
        val encoded = Base64.encodeToString(bytes, Base64.NO_PADDING)
        return ("\n            <script>" + bridgeJs +
            "</script>\n            <iframe id=\"adFrame\"\n                style=\"width:100vw; height:100vh; border:none;\"\n                src=\"data:text/html;base64," +
            encoded +
            "\"\n                sandbox=\"allow-scripts allow-same-origin\"\n            >\n            </iframe>\n        ").trimIndent()
    }

    override fun release(instance: Any): Boolean {
        if (instance is PooledItem) {
            // The item is marked released and reset before it returns to the pool, so a reused
            // item starts from its reset state. The result is whatever the inner pool reports.
            instance.verifier().released = true
        }
        (secondary as Resetter).reset(instance)
        return (tertiary as ObjectPool).release(instance)
    }

    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkStateCallback)
    }

    override fun track(id: Int, type: Int): TrackSink {
        val output = primary as ExtractorSink
        // Only type 3 tracks are wrapped; all other types pass straight to the wrapped output.
        if (type != 3) {
            return output.track(id, type)
        }
        // One wrapper per track id is cached. Repeated calls for the same id return the same sink
        // and create the underlying track only once.
        val tracks = tertiary as SparseArray<TranscodingTrackSink>
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = TranscodingTrackSink(output.track(id, type), secondary as ParserSource)
        tracks.put(id, created)
        return created
    }

    fun currentLocales(): LocaleSet {
        // The cache is keyed on the identity of the default LocaleList object, so an equal but
        // newly created list still rebuilds the set.
        val locales = LocaleList.getDefault()
        // The check and the update of primary and secondary happen under one lock, so a caller
        // never sees a list paired with a set built from another list.
        synchronized(tertiary as Resetter) {
            val cached = secondary as LocaleSet?
            if (cached == null || locales !== primary as LocaleList?) {
                val size = locales.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (index in 0 until size) {
                    entries.add(LocaleEntry(LocaleWrapper(locales.get(index))))
                }
                val created = LocaleSet(entries)
                primary = locales
                secondary = created
                return created
            }
            return cached
        }
    }

    fun hasGlyph(text: CharSequence, start: Int, end: Int, metadata: EmojiInfo): Boolean {
        // The low two bits of flags cache the glyph check: zero means not yet checked, 2 means the
        // glyph exists and 1 means it does not. Only the first call for a given metadata does the
        // paint lookup.
        if ((metadata.flags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val entry = metadata.metadataItem()
            val offset = entry.fieldOffset(8)
            if (offset != 0) {
                (entry.buffer as ByteBuffer).getShort(offset + entry.position)
            }
            val defaultChecker = checker as DefaultGlyphCheck
            val builders = DefaultGlyphCheck.builders
            // The builder is per thread and reused, so it is cleared before the code units from
            // start up to end are copied in.
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(text[index])
                index++
            }
            val paint = defaultChecker.paint
            val glyphFound = PaintGlyphs.hasGlyph(paint, builder.toString())
            val kept = metadata.flags and 4
            // Bit 4 is kept and the two result bits are replaced. For example, flags 4 with a
            // glyph found becomes 6, and without one becomes 5.
            metadata.flags = if (glyphFound) kept or 2 else kept or 1
        }
        return (metadata.flags and 3) == 2
    }

    fun dispatch(event: androidx.lifecycle.o_2) {
        // A runnable still pending is run synchronously before it is replaced, so the previous
        // event is delivered before the new one is queued.
        val last = tertiary as androidx.lifecycle.c0_2?
        last?.run()
        val runnable = androidx.lifecycle.c0_2(primary as androidx.lifecycle.z_2, event)
        tertiary = runnable
        val handler = secondary as Handler
        // Posting at the front of the queue puts this event ahead of messages already waiting.
        handler.postAtFrontOfQueue(runnable)
    }

    fun process(
        text: CharSequence,
        start: Int,
        end: Int,
        maxMatches: Int,
        processAll: Boolean,
        callback: ProcessCallback
    ): Any? {
        val state = ProcessorState((secondary as MetadataHolder).rootNode as MetadataNode, false, null)
        var position = start
        // start must be a valid index into text even when it equals end, because the first code
        // point is read before the loop checks the range.
        var codePoint = Character.codePointAt(text, position)
        var matches = 0
        var keepGoing = true
        var matchStart = position
        while (position < end && matches < maxMatches && keepGoing) {
            val children = state.current.children
            val node: MetadataNode? = if (children == null) null else children.get(codePoint) as MetadataNode?
            // 1: no match, 2: keep reading, 3: match complete
            val action: Int
            if (state.mode != 2) {
                if (node == null) {
                    state.reset()
                    action = 1
                } else {
                    state.mode = 2
                    state.current = node
                    state.matchCount = 1
                    action = 2
                }
            } else if (node != null) {
                state.current = node
                state.matchCount++
                action = 2
            } else if (codePoint == 65038) {
                // text presentation selector
                state.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = state.current
                if (current.data != null) {
                    if (state.matchCount == 1) {
                        if (!state.isEmojiStyle()) {
                            state.reset()
                            action = 1
                        } else {
                            state.flushNode = state.current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.flushNode = current
                        state.reset()
                        action = 3
                    }
                } else {
                    state.reset()
                    action = 1
                }
            } else {
                // emoji presentation selector
                action = 2
            }
            state.lastCodePoint = codePoint
            if (action != 1) {
                if (action == 2) {
                    // Advancing by charCount keeps position on code point boundaries, and the read
                    // is guarded so it never goes past end.
                    position += Character.charCount(codePoint)
                    if (position < end) {
                        codePoint = Character.codePointAt(text, position)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // A completed match reaches the callback, and counts against maxMatches, only when
                // processAll is set or the font lacks a glyph for it. A match the font can already
                // draw is skipped and not counted.
                if (processAll || !hasGlyph(text, matchStart, position, state.flushNode.data)) {
                    keepGoing = callback.handle(text, matchStart, position, state.flushNode.data)
                    matches++
                }
            } else {
                // On a failed match, scanning restarts one code point after where the failed
                // candidate began, not after the last code point read. A sequence hidden inside a
                // longer failed prefix is still found, and a surrogate pair counts as one step.
                position = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart
                if (position < end) {
                    codePoint = Character.codePointAt(text, position)
                }
            }
            matchStart = position
        }
        // A match still open when the text runs out is flushed here under the same rules as inside
        // the loop. It needs data, either more than one code point or emoji style, room under
        // maxMatches, and no stop request from the callback.
        if (state.mode == 2 && state.current.data != null && (state.matchCount > 1 || state.isEmojiStyle()) &&
            matches < maxMatches && keepGoing &&
            (processAll || !hasGlyph(text, matchStart, position, state.current.data))
        ) {
            callback.handle(text, matchStart, position, state.current.data)
        }
        return callback.getResult()
    }

    constructor(scope: TaskScope, initial: Int) : this(21, null, null, null) {
        primary = scope
        val state = FlowFactory.stateOf(A0_2.a(initial, scope, null))
        secondary = state
        // The shared state starts from the current value of the state flow and is shared eagerly
        // within scope.
        tertiary = FlowFactory.asState(
            FlowFactory.flowFrom(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2(this, null)),
            scope,
            SharingPolicy.eager(),
            (state.value as ValueState).value
        )
    }

    constructor(tertiary: Any?, flag: Boolean, primary: Any?, secondary: Any?, kind: Int) :
        this(kind, primary, secondary, tertiary)

    constructor(httpClient: WebClient, httpRequestInfo: l_2, deviceRequestInfo: h_2) :
        this(20, httpClient, httpRequestInfo, deviceRequestInfo)

    /**
     * Only the application context is kept, so no shorter-lived context is held.
     */
    constructor(context: Context, baseUri: Uri, executable: Executable<*>) :
        this(28, baseUri, executable, context.applicationContext)

    constructor(token: String?, properties: JSONObject, eventName: String) :
        this(17, token, eventName, properties)

    constructor(
        exceptionFilters: List<*>,
        errorReporter: CallbackHolder,
        metricsRecorder: com.moloco.sdk.acm.recorder.c_2
    ) : this(19, exceptionFilters, errorReporter, metricsRecorder)

    constructor(eventHandlers: Set<*>, metricsRecorder: com.moloco.sdk.acm.recorder.c_2) :
        this(22, eventHandlers, metricsRecorder, null) {
        tertiary = LazyValues.create(HelperTask(this, 21))
    }

    constructor(
        localAssetLoader: AssetTextLoader,
        contentEncoder: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o_2
    ) : this(
        23,
        localAssetLoader,
        contentEncoder,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.n_2()
    )

    constructor(masks: List<*>) : this(16, null, null, null) {
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (index in 0 until masks.size) {
            // primary and secondary stay index-aligned with masks: entry i holds the path and
            // opacity animations of mask i.
            val pathAnimations = primary as ArrayList<Any?>
            val path = (masks[index] as MaskSpec).path
            pathAnimations.add(PathKeyframes(path.keyframes as List<*>))
            val opacity = (masks[index] as MaskSpec).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    constructor(provider: androidx.lifecycle.x_2) :
        this(14, androidx.lifecycle.z_2(provider), Handler(), null)

    constructor(service: ExecutorService) : this(5, null, null, null) {
        secondary = Handler(Looper.getMainLooper())
        tertiary = HelperRunnable(this, 2)
        primary = ExecutorWrapper(service)
    }

    constructor(permissions: Collection<*>?) : this(18, null, null, null) {
        val nonce = UUID.randomUUID().toString()
        val random: Random = SecureRandom()
        // nextInt(86) yields 0 to 85, so the length lies between 43 and 128 characters.
        val length = random.nextInt(86) + 43
        // Only letters, digits, dash, dot, underscore and tilde are drawn, 66 characters in all.
        val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val chars = ArrayList<Char>(length)
        for (index in 0 until length) {
            chars.add(allowed[random.nextInt(allowed.size)])
        }
        val codeVerifier = chars.joinToString("")
        // require throws IllegalArgumentException if the nonce is empty or contains a space, or if
        // the verifier fails the text rule. No field is assigned in that case.
        require(nonce.length != 0 && nonce.indexOf(' ') < 0 && TextRules.isValidVerifier(codeVerifier))
        val permissionSet = if (permissions != null) HashSet<Any?>(permissions) else HashSet<Any?>()
        // "openid" is always added, even when permissions is null, and the set is made
        // unmodifiable only afterwards.
        permissionSet.add("openid")
        primary = Collections.unmodifiableSet(permissionSet)
        secondary = nonce
        tertiary = codeVerifier
    }

    constructor(mimeType: String) : this(11, null, null, null) {
        val builder = FormatBuilder()
        builder.sampleMimeType = MimeNames.normalize(mimeType)
        primary = androidx.media3.common.b_2(builder)
    }

    constructor(output: ExtractorSink, parserFactory: ParserSource) :
        this(8, output, parserFactory, SparseArray<TranscodingTrackSink>())

    constructor(kind: Int) : this(kind, null, null, null) {
        if (kind != 27) {
            tertiary = Resetter(4)
        }
    }

    constructor(name: String, createConfiguration: () -> Any?, body: (Any?) -> Any?) :
        this(0, createConfiguration, body, null) {
        var type: KType? = null
        try {
            val parameter = Reflection.typeParameter(MixedHelper::class, "PluginConfigT", KVariance.INVARIANT, false)
            Reflection.setUpperBounds(parameter, Reflection.typeOf(Any::class.java))
            type = Reflection.typeOf(PluginInstance::class.java, KTypeProjection.invariant(Reflection.typeOf(parameter)))
        } catch (e: Throwable) {
            // type information is optional
        }
        // If reflection fails, the key still gets a body type, with a null KType.
        tertiary = PluginKey(name, BodyType(PluginInstance::class, type))
    }

    constructor(context: Context, manager: LocationManager) :
        this(13, context, manager, androidx.appcompat.app.L_2())

    constructor(manager: ConnectivityManager, callbacks: LoaderCallbacks) : this(10, manager, callbacks, null) {
        val callback = NetworkStateCallback(this, 2)
        tertiary = callback
        // The callback is registered at once for networks with internet capability, and shutdown
        // unregisters the same callback.
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    constructor(registry: SaveableRegistry, key: String, provider: () -> Any?) :
        this(12, provider, registry, key)

    constructor(context: Context) :
        this(7, context.applicationContext, RequestDefaults.DEFAULT, LoaderOptions())

    constructor(
        repository: MetadataHolder,
        spanFactory: SpanFactory,
        glyphChecker: GlyphChecker,
        emojiSequences: Set<IntArray>
    ) : this(1, spanFactory, repository, glyphChecker) {
        if (!emojiSequences.isEmpty()) {
            for (codePoints in emojiSequences) {
                val sequence = String(codePoints, 0, codePoints.size)
                val callback = PrefillCallback(sequence, 0)
                // Each sequence is run once with processAll set and a limit of one match, so the
                // glyph check is skipped during prefill.
                process(sequence, 0, sequence.length, 1, true, callback)
            }
        }
    }

    constructor(installInfoProvider: InstallInfoProvider, context: Context) : this(24, null, null, null) {
        tertiary = installInfoProvider
        val applicationContext = context.applicationContext
        primary = applicationContext
        val client = InstallReferrerClient.newBuilder(applicationContext).build()
        secondary = client
    }

    constructor(stages: Array<AudioStage>) : this(15, null, null, null) {
        val trimmer = SilenceTrimmer()
        val speedStage = SpeedStage()
        // Speed and pitch of 1.0 leave audio unchanged until set otherwise; formats start unset
        // and buffers empty.
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = AudioFormatSpec.NOT_SET
        speedStage.pendingInputFormat = notSet
        speedStage.pendingOutputFormat = notSet
        speedStage.inputFormat = notSet
        speedStage.outputFormat = notSet
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        speedStage.buffer = emptyBuffer
        speedStage.shortBuffer = emptyBuffer.asShortBuffer()
        speedStage.outputBuffer = emptyBuffer
        speedStage.pendingOutputSampleRate = -1
        // The chain holds the given stages, then the trimmer, then the speed stage. With 3 stages
        // it has 5 slots, with the trimmer at index 3 and the speed stage at index 4.
        val chain = arrayOfNulls<AudioStage>(stages.size + 2)
        primary = chain
        System.arraycopy(stages, 0, chain, 0, stages.size)
        secondary = trimmer
        tertiary = speedStage
        chain[stages.size] = trimmer
        chain[stages.size + 1] = speedStage
    }

    constructor(
        descriptor: ParcelFileDescriptor,
        parsers: ArrayList<*>,
        arrayPool: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
    ) : this(4, null, null, null) {
        // Both arguments are checked before any field is assigned.
        Checks.notNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        Checks.notNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = ParcelFileDescriptorRewinder(descriptor)
    }
}
