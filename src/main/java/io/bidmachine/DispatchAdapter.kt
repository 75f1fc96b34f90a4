/*
 * Packs many small callbacks into one class. The value of kind selects a branch and fixes how
 * payloadA and payloadB are cast, so a kind paired with the wrong payloads fails with
 * ClassCastException. create builds video or text track-selection candidates, and accept and the
 * one-argument invoke forward media and analytics events to listeners. get builds log messages
 * only when called, execute routes a controller error, and onApplyWindowInsets lays out a fragment
 * header below the status bar. The secondary constructor only reorders arguments, taking payloadB
 * first and a String payloadA.
 */
package io.bidmachine

import android.graphics.Point
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Format

import com.explorestack.protobuf.MessageOrBuilder
import com.google.common.collect.ImmutableList

import app.classify.ui.ClassifyFragment
import app.classify.ui.FragmentRefreshTask
import app.classify.ui.ViewIds
import source.MediaTrackGroup
import trackselection.SelectorParameters
import trackselection.TextTrackCandidate
import trackselection.TrackInfoFactory
import trackselection.VideoTrackCandidate
import util.MediaUtil

import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.WaterfallRequest
import io.bidmachine.displays.DisplayPlacement
import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.Cue
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.hls.HlsInterstitialsAdsLoader
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.bidmachine.rendering.internal.controller.ControllerState
import io.bidmachine.rendering.internal.controller.PlacementController
import io.bidmachine.rendering.model.Error
import io.bidmachine.util.Executable
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue

import org.json.JSONObject

/**
 * kind is read only by create, accept, get and the one-argument invoke; execute,
 * onApplyWindowInsets and the FlagSet invoke ignore it.
 */
class DispatchAdapter(
    @JvmField val kind: Int,
    @JvmField val payloadA: Any?,
    @JvmField val payloadB: Any?,
) : LazyValue<Any?>, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, Consumer<Any?>,
    Executable<Any?>, TrackInfoFactory, OnApplyWindowInsetsListener {

    /**
     * Kind 18 builds video candidates, with payloadA as SelectorParameters and payloadB as
     * per-renderer mixed-MIME support. Every other kind builds text candidates. Either way there
     * is one candidate per track, in track order.
     */
    override fun create(rendererIndex: Int, trackGroup: MediaTrackGroup, formatSupports: IntArray): ImmutableList<Any> {
        when (kind) {
            18 -> {
                val mixedMimeTypeSupport = (payloadB as IntArray)[rendererIndex]
                val parameters = payloadA as SelectorParameters
                val viewportWidth = parameters.viewportWidth
                val viewportHeight = parameters.viewportHeight
                var maxVideoPixelsToRetain = Int.MAX_VALUE
                // If the viewport is not fully set, the limit stays Int.MAX_VALUE and every track
                // is marked suitable.
                if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
                    // Smallest video size that still covers 98% of the viewport
                    for (i in 0 until trackGroup.length) {
                        val format: Format = trackGroup.formats[i]
                        val width = format.width
                        // Formats with unknown or non-positive dimensions cannot set the limit.
                        if (width > 0) {
                            val height = format.height
                            if (height > 0) {
                                val targetWidth: Int
                                val targetHeight: Int
                                // When orientation may change and the format's orientation differs
                                // from the viewport's, the viewport is rotated. Example: a
                                // 1080x1920 viewport and a 1920x1080 format give a 1920x1080
                                // target.
                                if (parameters.viewportOrientationMayChange &&
                                    (width > height) != (viewportWidth > viewportHeight)
                                ) {
                                    targetHeight = viewportWidth
                                    targetWidth = viewportHeight
                                } else {
                                    targetWidth = viewportWidth
                                    targetHeight = viewportHeight
                                }
                                // Fits the format's aspect ratio inside the target by
                                // cross-multiplying and rounding up. Example: target 1920x1080 and
                                // format 1440x1080 give 1555200 < 2073600, so the point is
                                // (ceil(1555200/1080), 1080) = (1440, 1080).
                                val scaledWidth = width * targetHeight
                                val scaledHeight = height * targetWidth
                                val point: Point = if (scaledWidth >= scaledHeight) {
                                    Point(targetWidth, MediaUtil.ceilDivide(scaledHeight, width))
                                } else {
                                    Point(MediaUtil.ceilDivide(scaledWidth, height), targetHeight)
                                }
                                val formatWidth = format.width
                                val pixelCount = formatWidth * height
                                // A format qualifies when it reaches 98% of the fitted size in
                                // both dimensions, which is 1411x1058 in the example; 1440x1080
                                // passes, while 640x480 would not. The smallest qualifying pixel
                                // count becomes the limit.
                                if (formatWidth >= (point.x * 0.98f).toInt() &&
                                    height >= (point.y * 0.98f).toInt() &&
                                    pixelCount < maxVideoPixelsToRetain
                                ) {
                                    maxVideoPixelsToRetain = pixelCount
                                }
                            }
                        }
                    }
                }
                val builder = ImmutableList.builder<Any>()
                for (i in 0 until trackGroup.length) {
                    val pixelCount = trackGroup.formats[i].pixelCount
                    // Once a limit is set, a track whose pixel count is unknown (-1) or above the
                    // limit is marked unsuitable, but it is still added.
                    val isSuitableForViewport = maxVideoPixelsToRetain == Int.MAX_VALUE ||
                        pixelCount != -1 && pixelCount <= maxVideoPixelsToRetain
                    val formatSupport = formatSupports[i]
                    builder.add(
                        VideoTrackCandidate(
                            rendererIndex,
                            trackGroup,
                            i,
                            parameters,
                            formatSupport,
                            mixedMimeTypeSupport,
                            isSuitableForViewport
                        )
                    )
                }
                return builder.build()
            }

            else -> {
                val builder = ImmutableList.builder<Any>()
                for (i in 0 until trackGroup.length) {
                    val formatSupport = formatSupports[i]
                    // The payload roles are reversed relative to the video branch: the language is
                    // payloadA, the position where the secondary constructor places its String.
                    val parameters = payloadB as SelectorParameters
                    val selectedAudioLanguage = payloadA as String?
                    builder.add(
                        TextTrackCandidate(rendererIndex, trackGroup, i, parameters, formatSupport, selectedAudioLanguage)
                    )
                }
                return builder.build()
            }
        }
    }

    /**
     * Kind 15 passes payloadA as the ads media source, payloadB as the playback state, and the
     * listener to HlsInterstitialsAdsLoader.c. Any other kind passes payloadB as load data and the
     * listener through payloadA's event dispatcher.
     */
    override fun accept(listener: Any?) {
        when (kind) {
            15 -> {
                val state = payloadB as AdPlaybackState
                val adsListener = listener as HlsInterstitialsAdsLoader.Listener
                HlsInterstitialsAdsLoader.c(payloadA as AdsMediaSource, state, adsListener)
            }

            else -> {
                val data = payloadB as MediaLoadData
                val eventListener = listener as MediaSourceEventListener
                MediaSourceEventListener.EventDispatcher.e(
                    payloadA as MediaSourceEventListener.EventDispatcher,
                    data,
                    eventListener
                )
            }
        }
    }

    /**
     * Pairs the Error that arrives as result with payloadA as the PlacementController and payloadB
     * as the ControllerState.
     */
    override fun execute(result: Any?) {
        val state = payloadB as ControllerState
        val error = result as Error
        PlacementController.handleError(payloadA as PlacementController, state, error)
    }

    /**
     * Builds the log line only when asked. Kind 0 renders a protobuf message as JSON after a
     * bracketed tag, giving "[tag] {...}". Kind 1 delegates to GAMLoader.describe, and kind 2
     * names a failed waterfall request by its id. Any other kind reports a header-bidding collect
     * failure with the placement's name, type and error.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val json: JSONObject = ProtoJson.toJson(payloadB as MessageOrBuilder)
                String.format("[%s] %s", payloadA as String, json)
            }

            1 -> GAMLoader.describe(payloadA as NetworkAdUnit, payloadB as InternalGAMAd)

            2 -> "(" + (payloadB as WaterfallRequest).id + ") onWaterfallRequestFail - " + payloadA as String

            else -> {
                val placement = payloadA as DisplayPlacement
                String.format(
                    "%s (%s) - Header bidding collect fail - %s",
                    placement.name,
                    placement.type,
                    payloadB as BMError
                )
            }
        }
    }

    /**
     * Each listed kind casts payloadA to the event time and payloadB to that event's value, then
     * passes both with the listener to the DefaultAnalyticsCollector method picked by kind. Kinds
     * without a branch take the else path and need payloadB to be Player.Commands.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        when (kind) {
            4 -> {
                val group = payloadB as CueGroup
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.u(payloadA as AnalyticsListener.EventTime, group, analyticsListener)
            }

            5 -> {
                val videoSize = payloadB as VideoSize
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.c0(payloadA as AnalyticsListener.EventTime, videoSize, analyticsListener)
            }

            7 -> {
                val parameters = payloadB as PlaybackParameters
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.U(payloadA as AnalyticsListener.EventTime, parameters, analyticsListener)
            }

            8 -> {
                val tracks = payloadB as Tracks
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.j0(payloadA as AnalyticsListener.EventTime, tracks, analyticsListener)
            }

            9 -> {
                val metadata = payloadB as Metadata
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.O(payloadA as AnalyticsListener.EventTime, metadata, analyticsListener)
            }

            10 -> {
                val info = payloadB as DeviceInfo
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.i(payloadA as AnalyticsListener.EventTime, info, analyticsListener)
            }

            11 -> {
                val parameters = payloadB as TrackSelectionParameters
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.m(payloadA as AnalyticsListener.EventTime, parameters, analyticsListener)
            }

            12 -> {
                val attributes = payloadB as AudioAttributes
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.h0(payloadA as AnalyticsListener.EventTime, attributes, analyticsListener)
            }

            13 -> {
                val cues = payloadB as List<Cue>
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.g(payloadA as AnalyticsListener.EventTime, cues, analyticsListener)
            }

            else -> {
                val commands = payloadB as Player.Commands
                val analyticsListener = listener as AnalyticsListener
                DefaultAnalyticsCollector.y(payloadA as AnalyticsListener.EventTime, commands, analyticsListener)
            }
        }
    }

    /**
     * The top status-bar inset is stored in the fragment's currentTabIndex and reused as the
     * header content's top padding, with dpToPx(6) as its bottom padding. The overlay's own
     * padding is cleared, a FragmentRefreshTask is posted to run later from the view's message
     * queue, and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(overlay: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val homeFragment: ClassifyFragment = payloadA as ClassifyFragment
        homeFragment.currentTabIndex = statusBarHeight

        val headerContainer = (payloadB as View)
        headerContainer.findViewById<View>(ViewIds.headerContent)
            .setPadding(0, homeFragment.currentTabIndex, 0, homeFragment.dpToPx(6))

        overlay.setPadding(0, 0, 0, 0)
        overlay.post(FragmentRefreshTask(homeFragment, 1))
        return insets
    }

    /**
     * Delegates to the primary constructor with the arguments reordered, so callers pass payloadB
     * first.
     */
    constructor(payloadB: Any?, payloadA: String?, kind: Int) : this(kind, payloadA, payloadB)

    /**
     * Ignores kind and passes payloadA as the collector, payloadB as the player, the listener and
     * flags to DefaultAnalyticsCollector.Z.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        val player = payloadB as Player
        val analyticsListener = listener as AnalyticsListener
        DefaultAnalyticsCollector.Z(payloadA as DefaultAnalyticsCollector, player, analyticsListener, flags)
    }
}
