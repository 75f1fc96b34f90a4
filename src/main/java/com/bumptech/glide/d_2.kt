package com.bumptech.glide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.classify.feed.RecommendSpacingDecoration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.V_2

/**
 * The app's own view helpers under a merged name (not Glide): a short toast, and the layout
 * steps shared by the discover recommend blocks; also G, the serializer lookup by type, and b, the
 * countdown timer composable of a rewarded ad.
 */
object d_2 {

    /** Shows message as a short toast. */
    @JvmStatic
    fun K(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Lays out a block's root and header: the header shows, with a smaller gap to the content for
     * the compact (rank grid) header.
     */
    @JvmStatic
    fun e(itemRoot: View, headerView: View, compactHeader: Boolean, dp: V_2) {
        headerView.visibility = View.VISIBLE
        val lp = headerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val bottom = dp.invoke(if (compactHeader) 8 else 12).toInt()
        if (lp.bottomMargin != bottom) {
            lp.bottomMargin = bottom
            headerView.layoutParams = lp
        }
        itemRoot.requestLayout()
    }

    /**
     * Resets a block's inner list before a style lays it out again: drops a snap helper left by a
     * previous style and lets the outer list do the vertical scrolling.
     */
    @JvmStatic
    fun d(recyclerView: RecyclerView) {
        recyclerView.onFlingListener = null
        recyclerView.isNestedScrollingEnabled = false
    }

    /** Adds the spacing between the cards of a block of the given style. */
    @JvmStatic
    fun f(recyclerView: RecyclerView, styleCode: Int, dp: V_2) {
        recyclerView.addItemDecoration(
            RecommendSpacingDecoration(styleCode, dp.invoke(9).toInt(), dp.invoke(12).toInt(), false)
        )
    }

    /** A system property's value (android.os.SystemProperties.get), "" when unset or unreadable. */
    @JvmStatic
    fun k(key: String): String =
        try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, "") as? String ?: ""
        } catch (e: Exception) {
            ""
        }

    /**
     * Builds the Moloco show listener that hands an ad's show events on to [adShowListener] (the
     * compiled default-arguments form: [mask] marks the arguments left at their defaults).
     */
    @JvmStatic
    fun a(
        adShowListener: com.moloco.sdk.publisher.AdShowListener,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.s_2,
        customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2,
        provideSdkEvents: com.moloco.sdk.internal.publisher.i0_2,
        provideBUrlData: com.moloco.sdk.internal.publisher.i0_2,
        adFormatType: com.moloco.sdk.publisher.AdFormatType,
        metricsRecorder: com.moloco.sdk.acm.recorder.b_2,
        getCreativeType: com.moloco.sdk.internal.publisher.i0_2,
        mask: Int,
    ): com.moloco.sdk.internal.publisher.b_2 = com.moloco.sdk.internal.publisher.b_2(adShowListener)

    /** Gives [target] focus (a focus request on a target that may take it). */
    @JvmStatic
    fun E(target: focus.FocusTarget): Boolean = target.takeFocus()

    /**
     * The serializer of type from module: with failOnMissing a type without one throws, otherwise
     * it gives null.
     */
    @JvmStatic
    fun G(module: U6.a_2, type: KType, failOnMissing: Boolean): KSerializer<*>? =
        if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)

    /**
     * The countdown timer of a rewarded ad (its ring and, when given, its text): it takes the room
     * its modifier gives it, and once no seconds are left it runs onTimerFinish after the
     * composition, one time only.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        background: Long,
        foreground: Long,
        modifier: b0.m,
        startAngle: Float,
        size: P0.g_2,
        onTimerFinish: () -> Unit,
        text: String?,
        extra: Any?,
        secondsLeft: Int,
        totalSeconds: Int,
        composer: P.s_2,
        changed: Int,
    ) {
        composer.S(1977131421)
        c7.a_2.a(composer, modifier)
        val finished = composer.J()
        val finishNow = secondsLeft <= 0 && finished != true
        if (finished === P.m.a || finishNow) {
            composer.d0(finishNow)
        }
        if (finishNow) {
            P.y_2.f(onTimerFinish, composer)
        }
        composer.t(false)
    }
}
