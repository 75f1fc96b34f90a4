/*
 * Wraps a receiver and an integer kind into one zero-argument callable that also carries the
 * reflection data of FunctionReferenceImpl: the owner class, the method name and a "name()V"
 * signature. Each constructor sets kind, receiver, owner and name together. They are either
 * written out or, in the generic constructor, taken from the companion's ownerOf and nameOf
 * tables. invoke then switches on kind, casts the receiver to the type that kind expects and runs
 * the matching action. The casts are unchecked, so the kind given at construction must match the
 * receiver's real type.
 */
package app.feedback

import com.google.android.exoplayer2.ExoPlayer
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.L0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.B_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.D_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.E_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.G_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.k_2
import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// One bound callable reference class shared by many no-argument method references; kind selects the target.
class FeedbackActionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String
) : FunctionReferenceImpl(0, receiver, owner, name, "$name()V", 0), Function0<Any?> {

    /**
     * Kind 9 with an explicit owner and name; invoke for kind 9 calls d() on the receiver.
     */
    constructor(l0: L0_2) : this(9, l0, L0_2::class.java, "closeFullscreenAdRepresentation")

    /**
     * Kind 10 records a_2 as the owner while the receiver is an s_2; invoke for kind 10 runs
     * s_2.g(), the same call as kind 8.
     */
    constructor(adController: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2) : this(
        10,
        adController,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2::class.java,
        "goNextAdPartOrDismissAd"
    )

    /**
     * Meant for kinds 11 and 12. Kind 12 gets the click name and any other kind the displayed
     * name, so kind 12 yields the signature "onVastPrivacyIconClick()V". Both invoke branches read
     * the receiver's k0.
     */
    constructor(decRenderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2, kind: Int) : this(
        kind,
        decRenderer,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2::class.java,
        if (kind == 12) "onVastPrivacyIconClick" else "onVastPrivacyIconDisplayed"
    )

    /**
     * Same scheme for h_2 with kinds 13 and 14, whose invoke branches read t0 instead of k0.
     */
    constructor(linearRenderer: h_2, kind: Int) : this(
        kind,
        linearRenderer,
        h_2::class.java,
        if (kind == 14) "onVastPrivacyIconClick" else "onVastPrivacyIconDisplayed"
    )

    /**
     * Kind 21 with an explicit owner and name; invoke for 21 calls f() on the receiver.
     */
    constructor(dispatcher: g.C_2) : this(21, dispatcher, g.C_2::class.java, "updateEnabledCallbacks")

    /**
     * Owner and name come from the companion tables, so any kind missing from both falls back to
     * FeedbackActivity and "pickImages".
     */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver, ownerOf(kind), nameOf(kind))

    /**
     * A receiver whose type does not match its kind makes the cast in that branch throw
     * ClassCastException.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> (receiver as FeedbackActivity).pickImages()
            1 -> (receiver as com.moloco.sdk.internal.publisher.nativead.c_2).handleGeneralAdClick()
            2 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2).destroy()
            3 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2).q0.k(null, true)
            4 -> (receiver as q_2).h0.k(null, false)
            5 -> {
                val adView = receiver as M_2
                // Two calls in a fixed order: true goes to k0 first, then false goes to i0, each
                // with a null first argument.
                adView.k0.k(null, true)
                adView.i0.k(null, false)
            }
            6 -> {
                val mraidController = receiver as w_2
                // Builds a t_2 from the controller and x_2.SkipOrClose, then passes it with the
                // controller's Y to Wb.F_2.E.
                val skipOrClose = t_2(mraidController, x_2.SkipOrClose, null)
                Wb.F_2.E(mraidController.Y, null, null, skipOrClose, 3)
                // e0 is optional; when it is null only the E call above takes effect.
                mraidController.e0?.c("")
            }
            7 -> d_2.b(receiver as d_2)
            8 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2).g()
            9 -> (receiver as L0_2).d()
            10 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2).g()
            // g0 is treated as an optional no-argument callback; when it is null the call does
            // nothing.
            11 -> ((receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2).k0.g0 as Function0<*>?)?.invoke()
            12 -> {
                val privacyIcon = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2).k0
                val clickUrl = privacyIcon.X
                // With no click URL in X, neither f0 nor e0 runs. With a URL, the f0 callback
                // fires first, then e0 (cast to K0_2) receives that URL.
                if (clickUrl != null) {
                    (privacyIcon.f0 as Function0<*>?)?.invoke()
                    (privacyIcon.e0 as K0_2).a(clickUrl)
                }
            }
            // Same as kind 11, but on h_2's t0.
            13 -> ((receiver as h_2).t0.g0 as Function0<*>?)?.invoke()
            14 -> {
                val privacyIcon = (receiver as h_2).t0
                val clickUrl = privacyIcon.X
                // Same rule as kind 12: both steps run only when t0.X holds a URL, and f0 always
                // comes before e0.
                if (clickUrl != null) {
                    (privacyIcon.f0 as Function0<*>?)?.invoke()
                    (privacyIcon.e0 as K0_2).a(clickUrl)
                }
            }
            15 -> {
                val adController = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
                // a() runs before c() is called with c_2.f.
                adController.a()
                adController.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.f)
            }
            16 -> {
                // Reads the current item held in e0 as a G_2 and branches on its subtype; any
                // subtype not listed throws NoWhenBranchMatchedException.
                val value = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2).e0.value as G_2?
                when (value) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.C_2 -> {
                        val companionRenderer = value.a
                        val position = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2.a
                        val ctaUrl = companionRenderer.X.d
                        // Does nothing when the companion's X.d is null. Otherwise it calls
                        // k0.f(position), then a(...), then hands the URL to g0_3, in that order.
                        if (ctaUrl != null) {
                            companionRenderer.k0.f(position)
                            companionRenderer.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2.a)
                            companionRenderer.g0_3.a(ctaUrl)
                        }
                    }
                    is E_2 -> value.a.b(true, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2.a)
                    is D_2 -> MolocoLogger.warn("AdController", "Empty CTA DEC playlist item reached")
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.F_2 ->
                        MolocoLogger.warn("AdController", "Empty CTA Mraid playlist item reached")
                    // The D_2, F_2 and null cases only log a warning and start no action.
                    null -> MolocoLogger.warn("AdController", "Empty CTA playlist item reached")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            17 -> {
                val videoPlayer = receiver as k_2
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val playerView = videoPlayer.m0
                // When m0 is null, only the log line above runs.
                if (playerView != null) {
                    // A player is built only once; if q0 already holds one, this kind only resumes
                    // the view.
                    if (videoPlayer.q0 == null) {
                        // The player is assigned to q0 before it is configured, so the next call
                        // for this kind takes the resume-only path.
                        val player = ExoPlayer.Builder(videoPlayer.X).setLooper(videoPlayer.p0)
                            .setPauseAtEndOfMediaItems(true).build()
                        playerView.setPlayer(player)
                        videoPlayer.q0 = player
                        // playWhenReady is set to false so playback stays stopped until the s0
                        // check below decides play or pause.
                        player.setPlayWhenReady(false)
                        player.addListener(videoPlayer.t0)
                        // When o0 is true the volume is 0 (muted); when it is false the volume is
                        // 1.0 (full).
                        player.setVolume(if (videoPlayer.o0) 0.0f else 1.0f)
                        videoPlayer.b(player, videoPlayer.n0)
                        // The seek to v0 happens before play or pause, so playback starts from the
                        // stored position.
                        player.seekTo(videoPlayer.v0)
                        if (videoPlayer.s0) {
                            player.play()
                        } else {
                            player.pause()
                        }
                        // g0 is updated only when h0 holds m.a. ExoPlayer reports C.TIME_UNSET
                        // while the duration is unknown, and that value is passed on unchanged.
                        if (videoPlayer.h0.value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m.a) {
                            videoPlayer.g0.k(null, o_2(player.getDuration()))
                        }
                    }
                    // Runs on both the new-player path and the existing-player path.
                    playerView.onResume()
                }
            }
            18 -> (receiver as k_2).c()
            // Kinds 19 and 20 pass the receiver to z_2's b and a functions.
            19 -> z_2.b(receiver as z_2)
            20 -> z_2.a(receiver as z_2)
            // Kind 21, and every kind with no branch of its own, calls f() on a g.C_2.
            21 -> (receiver as g.C_2).f()
            else -> (receiver as g.C_2).f()
        }
    }

    companion object {
        /**
         * Groups the kinds that share an owner; kind 0 and every unlisted kind map to
         * FeedbackActivity.
         */
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> com.moloco.sdk.internal.publisher.nativead.c_2::class.java
            2, 3 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2::class.java
            4 -> q_2::class.java
            5 -> M_2::class.java
            6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.s_2::class.java
            7 -> d_2::class.java
            // These kinds record B_2 as the owner, although invoke casts their receivers to s_2.
            8, 15, 16 -> B_2::class.java
            17, 18 -> k_2::class.java
            19, 20 -> z_2::class.java
            22 -> g.C_2::class.java
            else -> FeedbackActivity::class.java
        }

        /**
         * Has to stay in step with ownerOf and invoke, because the name also forms the "name()V"
         * signature passed to the superclass.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            1 -> "handleGeneralAdClick"
            2 -> "destroy"
            3 -> "onForciblyClosed"
            4 -> "onClose"
            5 -> "onClose"
            6 -> "onSkipOrClose"
            7 -> "dismiss"
            8 -> "goNextAdPartOrDismissAd"
            15 -> "onReplay"
            16 -> "onCTA"
            17 -> "initOrResumeExoPlayer"
            18 -> "disposeExoPlayer"
            19 -> "detachMraidViewFromAdViewWrapper"
            20 -> "attachMraidViewToAdViewWrapper"
            22 -> "updateEnabledCallbacks"
            else -> "pickImages"
        }
    }
}
