// Stands in for the Moloco SDK's VAST linear-ad view model (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.linear.h_2; Moloco is not served). No video is rendered: it keeps
// the mute state, the last playback position and the tracking urls, records reported events and keeps
// the buttons on screen (y0.j) and the clicks (b); z0 is the go-next countdown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow

open class h_2(
    /** Asset uri of the ad creative, sent with tracking. */
    @JvmField var i0: String? = null,
    /** Tracking urls and the service that sends them. */
    @JvmField val y0: Tracking = Tracking(),
) {
    /** Mute state. */
    @JvmField val j0: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Last playback position in milliseconds. */
    @JvmField var B0: Int = 0

    /** Whether the video completed (n0) and its length in milliseconds (o0). */
    @JvmField val n0: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField var o0: Int = 0

    /** Where playback is to start from (a render.B_2), null until set. */
    @JvmField val l0: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The go-next countdown. */
    @JvmField val z0: Timer = Timer()

    /** VAST privacy icon: click url X, displayed callback g0, click callback f0, link handler e0. */
    @JvmField val t0: PrivacyIcon = PrivacyIcon()

    /** Events reported through [a], oldest first. */
    @JvmField val events: MutableList<c_2> = mutableListOf()

    /** Clicks on the ad, oldest first, with whether each was on the call to action. */
    @JvmField val clicks: MutableList<Pair<Boolean, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2>> = mutableListOf()

    /** onClick: records the click and where it was (dp). */
    open fun b(cta: Boolean, position: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2) {
        clicks.add(cta to position)
    }

    /** Reports a player event (e.g. a show error). */
    open fun a(event: c_2) {
        events.add(event)
    }

    class PrivacyIcon(
        @JvmField var X: String? = null,
        @JvmField var g0: Any? = null,
        @JvmField var f0: Any? = null,
        @JvmField var e0: Any? = null,
    )

    /** Tracking urls for mute (c) and unmute (d), sent through k. */
    class Tracking(
        @JvmField val c: List<String>? = null,
        @JvmField val d: List<String>? = null,
        @JvmField val k: Sender = Sender(),
        /** Tracker of the buttons now on screen. */
        @JvmField val j: Any? = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2(),
    )

    /** Sends tracking urls; the stand-in keeps the sent urls instead of calling the network. */
    open class Sender {
        @JvmField val sent: MutableList<String> = mutableListOf()

        open fun a(urls: List<String>, error: Any?, positionMillis: Int?, assetUri: String?) {
            sent.addAll(urls)
        }
    }

    /** A countdown: start(millis) runs it for that long; remaining is what is left when it was stopped. */
    class Timer {
        @JvmField var remaining: Int = 0
        @JvmField var timerJob: Any? = null
        private var startedAt = 0L

        fun start(durationMillis: Long) {
            startedAt = System.currentTimeMillis()
            remaining = durationMillis.toInt()
            timerJob = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
                kotlinx.coroutines.delay(durationMillis)
                remaining = 0
            }
        }
    }
}
