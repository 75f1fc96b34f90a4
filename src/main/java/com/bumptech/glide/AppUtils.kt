/*
 * Gathers unrelated top-level helpers: TextView spacing and text-metrics setup, tooltips, a
 * navigation-mode check on the bottom inset, ActionMode callback wrapping, slot-table rendering
 * functions for a countdown timer and an HTML resource, a channel-to-stream copy, header parsing
 * into a content type, serializer lookup by class or type, focus-state computation, directory and
 * file creation, and an analytics event. Most functions stand alone. The exceptions are that u
 * calls i for every matching ancestor, a8.c_2.w relies on t, y and A share d_2.G, and h reads and
 * replaces the shared J.b_2.h instance.
 */
@file:JvmName("c_2")

package com.bumptech.glide

import F.A_2
import J5.u_2
import P.C0_2
import P.n_2
import P.s_2
import P.y_2
import R.g_2
import T1.v_2
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.B1_2
import androidx.appcompat.widget.z1_2
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.S_2
import io.ktor.utils.io.t_2
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import mc.G_2
import mc.U_2
import mc.d0_2
import mc.k0_2
import mc.l0_2
import mc.t0_2
import r1.o_2
import r1.q_2

/**
 * A nullable top-level field marked volatile, so a write by one thread is visible to readers on
 * other threads. No function in this file reads or writes it.
 */
@kotlin.jvm.Volatile
@JvmField
var a: k8.b_2? = null

/**
 * Builds one serializer per type argument, in order. When isNullable is true, each lookup goes
 * through y, which throws if no serializer exists. Otherwise each lookup uses d_2.G with false,
 * and the whole function returns null as soon as one argument has no serializer.
 */
fun U6.a_2.A(typeArguments: List<KType>, isNullable: Boolean): ArrayList<KSerializer<*>>? {
    if (isNullable) {
        return typeArguments.mapTo(ArrayList(typeArguments.size)) { y(it) }
    }

    // mapTo is inline, so the return inside the lambda leaves A itself. For arguments [String, X]
    // where X resolves to null, A returns null rather than a partial list.
    return typeArguments.mapTo(ArrayList(typeArguments.size)) { d_2.G(this, it, false) ?: return null }
}

/**
 * Makes the distance from the view top to the first baseline equal px. On API 28 and above this is
 * handed to o_2.d; below that it is done by changing the top padding.
 */
fun TextView.B(px: Int) {
    Ac.d_2.l(px)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        o_2.d(this, px)
    } else {
        val paint = getPaint()
        val fontMetricsInt = paint.fontMetricsInt
        // Font-metric top and ascent are negative, measured upward from the baseline. The taller
        // top value is used when font padding is included.
        val top = if (includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
        // The new top padding is px + top. For example, px = 40 and ascent = -30 give a top
        // padding of 10. When px is not larger than |top|, the padding would be zero or negative,
        // so nothing changes.
        if (px > abs(top)) {
            setPadding(paddingLeft, px + top, paddingRight, paddingBottom)
        }
    }
}

/**
 * Makes the distance from the last baseline to the view bottom equal px by resizing the bottom
 * padding, on every API level.
 */
fun TextView.C(px: Int) {
    Ac.d_2.l(px)
    val paint = getPaint()
    val fontMetricsInt = paint.fontMetricsInt
    val bottom = if (includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
    // bottom and descent are positive below the baseline, so the padding is px - bottom. For
    // example, px = 20 and descent = 8 give 12. When px is not larger than |bottom|, nothing
    // changes.
    if (px > abs(bottom)) {
        setPadding(paddingLeft, paddingTop, paddingRight, px - bottom)
    }
}

/**
 * Sets the line height to px by adding extra line spacing with a multiplier of 1.
 */
fun TextView.D(px: Int) {
    Ac.d_2.l(px)
    val paint = getPaint()
    // getFontMetricsInt(null) returns the font's recommended interline spacing in pixels.
    val fm = paint.getFontMetricsInt(null)
    if (px != fm) {
        // extra can be negative. For example, px = 24 and fm = 19 add 5 px per line, while px = 15
        // and fm = 19 remove 4 px per line.
        val extra = px - fm
        setLineSpacing(extra.toFloat(), 1f)
    }
}

/**
 * Sets or clears a tooltip. API 26 and above go through z1_2.a. Older versions manage B1_2
 * instances through the static fields l0 and m0, comparing each instance's X against this view.
 */
fun View.E(tooltipText: CharSequence?) {
    if (android.os.Build.VERSION.SDK_INT >= 26) {
        z1_2.a(this, tooltipText)
    } else {
        // A pending B1_2 that belongs to this view is cleared first, so an old tooltip is not
        // shown after its text has changed.
        val pending = B1_2.l0
        if (pending != null && pending.X === this) {
            B1_2.b(null)
        }
        // Empty or null text removes tooltip support. Any tooltip currently shown for this view is
        // dismissed, and the long-click and hover listeners are removed.
        if (TextUtils.isEmpty(tooltipText)) {
            val active = B1_2.m0
            if (active != null && active.X === this) {
                active.a()
            }
            setOnLongClickListener(null)
            setLongClickable(false)
            setOnHoverListener(null)
        } else {
            // The constructed B1_2 is not kept here. Only the view and text are passed to its
            // constructor.
            B1_2(this, tooltipText)
        }
    }
}

/**
 * Returns true only when bottomInset is positive, the resolved navigation mode is 0, and the inset
 * is at least 36 density-scaled pixels. Any other case returns false.
 */
fun F(context: Context, bottomInset: Int): Boolean {
    if (bottomInset <= 0) {
        return false
    }

    // Mode 2 is the default whenever neither the secure setting nor the framework resource yields
    // a value.
    var navigationMode = 2
    var navigationModeResolved = false

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val modeFromSecure = Settings.Secure.getInt(
                context.contentResolver,
                "navigation_mode",
                -1,
            )
            // The setting read defaults to -1 when absent. That value, or any value outside 0..2,
            // leaves navigationModeResolved false, so the resource lookup below runs.
            if (modeFromSecure in 0..2) {
                navigationMode = modeFromSecure
                navigationModeResolved = true
            }
        } catch (ignored: Throwable) {
            // Fallback to override resource detection below.
        }
    }

    if (!navigationModeResolved) {
        val resources = context.resources
        // getIdentifier returns 0 when the framework has no such integer resource. A value that is
        // found is clamped into 0..2.
        val id = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        navigationMode = if (id != 0) {
            try {
                resources.getInteger(id).coerceIn(0, 2)
            } catch (ignored: Exception) {
                2
            }
        } else {
            2
        }
    }

    if (navigationMode != 0) {
        return false
    }

    val density = context.resources.displayMetrics.density
    // For example, density 2.75 gives 36 × 2.75 = 99 px, so an inset of 126 returns true and an
    // inset of 80 returns false.
    val minTouchableInsetPx = (density * 36f).roundToInt()
    return bottomInset >= minTouchableInsetPx
}

/**
 * Copies fields a, b, c and d of the receiver, in that order, into a new A_2.
 */
fun e1.g_2.G(): A_2 =
    A_2(
        this.a,
        this.b,
        this.c,
        this.d,
    )

/**
 * Reverses the wrapping done by I. On API 26 and above, a q_2 wrapper is replaced by its field a.
 * Any other callback, including null, is returned as is.
 */
fun H(callback: ActionMode.Callback?): ActionMode.Callback? {
    return if (callback is q_2 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        callback.a
    } else {
        callback
    }
}

/**
 * Wraps a non-null callback in a q_2 together with the TextView, but only on API 26 and 27. The
 * q_2 check stops an already wrapped callback from being wrapped twice.
 */
fun I(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
    val sdk = android.os.Build.VERSION.SDK_INT
    return if (sdk >= android.os.Build.VERSION_CODES.O && sdk <= android.os.Build.VERSION_CODES.O_MR1 &&
        callback !is q_2 && callback != null
    ) {
        q_2(callback, textView)
    } else {
        callback
    }
}

/**
 * Emits a draw modifier built from modifier and onDraw. It first merges per-argument flag bits
 * into changed: 4 or 2 for modifier, and 32 or 16 for onDraw, taken from g and i. Flags the caller
 * already supplied are kept.
 */
fun a(modifier: b0.m, onDraw: Function1<Any?, Unit>, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.T(-932836462)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val dirtyWithDraw = if ((changed and 0x70) == 0) {
        dirty or (if (composerImpl.i(onDraw)) 32 else 16)
    } else {
        dirty
    }
    // Masking with 0x5b keeps both argument groups and bit 0. For example, changed = 0 with g and
    // i both false gives 2 | 16 = 18, so N() runs instead of emitting when A() is true. If g
    // returns true, the value is 20 and the modifier is emitted.
    if ((dirtyWithDraw and 0x5b) == 18 && composerImpl.A()) {
        composerImpl.N()
    } else {
        c7.a_2.a(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    }
    // When v() returns a scope, its d receives a lambda that calls a again with the original
    // arguments and the original changed value.
    composerImpl.v()?.let { scope ->
        scope.d = C.k_2(modifier, onDraw, changed, 0)
    }
}

/**
 * Converts progress and duration into a fraction through e7.a_2.H. For example, if H returns 5 for
 * progress and 9 for duration, the result is (5 - 1) / (9 - 1) = 0.5.
 */
fun b(progress: Int, duration: Int): Float {
    // The unsigned comparison matches only durations 0 and 1, because a negative duration becomes
    // a very large unsigned value. Those two durations skip the division and return 0 for zero
    // progress and 1 otherwise.
    if (duration.toUInt() <= 1u) return if (progress == 0) 0f else 1f
    val minVisibleF = e7.a_2.H(progress).toFloat()
    val totalVisibleF = e7.a_2.H(duration).toFloat()

    return (minVisibleF - 1f) / (totalVisibleF - 1f)
}

/**
 * Lays out a square box of side countDownTimer.c, aligned by fields e and f. Inside it draws one
 * of two timer variants depending on countDownTimer.b and countDownTimer.a, or nothing. Each
 * argument gets its own three-bit flag group: 4 or 2, 32 or 16, 256 or 128, and 2048 or 1024.
 */
fun c(
    countDownTimer: com.moloco.sdk.internal.ortb.model.D_2,
    w: Int,
    h: Int,
    onTimerFinish: () -> Unit,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.T(-1599911995)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(countDownTimer)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(w)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.e(h)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onTimerFinish)) 2048 else 1024)
    }
    // 0x493 keeps the four argument groups and bit 0. The value 1170 is 2 + 16 + 128 + 1024, the
    // result when every g, e and i check returned false.
    if ((dirty and 0x493) == 1170 && composerImpl.A()) {
        composerImpl.N()
    } else {
        val sideLength = countDownTimer.c
        val size = u_2.K(sideLength, sideLength)
        val alignment = com.moloco.sdk.internal.j_2.a(countDownTimer.e, countDownTimer.f)
        val companion = b0.j_2.X
        val fillModifier = androidx.compose.foundation.layout.c_2.b
        composerImpl.S(733328855)
        val measurePolicy = F.n_2.c(alignment, false, composerImpl)
        composerImpl.S(-1323940314)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.p()
        val constructor = w0.j_2.b
        val skippableContent = com.facebook.appevents.n_2.v(fillModifier)
        // Requires composerImpl.a to be a P.d_2. Otherwise it calls y_2.z() and throws before any
        // node work.
        if (composerImpl.a !is P.d_2) {
            y_2.z()
            throw NullPointerException()
        }
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.g0()
        }
        y_2.I(composerImpl, measurePolicy, w0.j_2.f)
        y_2.I(composerImpl, localMap, w0.j_2.e)
        val setCompositeKeyHash = w0.j_2.i
        // The key hash is written when O is set or when the stored slot differs from
        // compositeKeyHash.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            A.c_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.c_2.x(0, skippableContent, C0_2(composerImpl), composerImpl, 2058660585)
        val emptyMarker = P.m.a
        // b selects the first variant. Otherwise a non-empty a selects the second variant, which
        // also receives the text in a. A null or empty a with b false draws nothing inside the
        // box.
        if (countDownTimer.b) {
            composerImpl.S(2067666933)
            composerImpl.S(-210384916)
            // The lambda is created only when the slot returns the P.m.a marker. It is then stored
            // with d0, so later passes reuse the same instance.
            var semantics = composerImpl.J()
            if (semantics === emptyMarker) {
                semantics = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b_2(6)
                composerImpl.d0(semantics)
            }
            composerImpl.t(false)
            val modifier = B0.i_2.a(companion, semantics as Function1<Any?, Unit>)
            val sizePx = P0.g_2.b(size)
            // Each shift moves the three-bit flag groups of onTimerFinish, w and h into the
            // positions of those arguments in the callee's list: 0x70000 for the sixth argument,
            // and 0x1c00000 and 0xe000000 for the eighth and ninth.
            val shifted = dirty shl 18
            com.facebook.appevents.j_2.d(
                countDownTimer.h,
                countDownTimer.g,
                modifier,
                0f,
                sizePx,
                onTimerFinish,
                null,
                w,
                h,
                composerImpl,
                ((dirty shl 6) and 0x70000) or (0x1c00000 and shifted) or (shifted and 0xe000000),
            )
            composerImpl.t(false)
        } else if (!countDownTimer.a.isNullOrEmpty()) {
            // Uses the same cached-lambda pattern as the first branch, with b_2(7). The shift of
            // 21 moves w and h one group further, to 0xe000000 and 0x70000000, because this callee
            // takes an extra text argument before them.
            composerImpl.S(2068452876)
            composerImpl.S(-210357300)
            var semantics = composerImpl.J()
            if (semantics === emptyMarker) {
                semantics = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b_2(7)
                composerImpl.d0(semantics)
            }
            composerImpl.t(false)
            val modifier = B0.i_2.a(companion, semantics as Function1<Any?, Unit>)
            val sizePx = P0.g_2.b(size)
            val shifted = dirty shl 21
            d_2.b(
                countDownTimer.h,
                countDownTimer.g,
                modifier,
                0f,
                sizePx,
                onTimerFinish,
                countDownTimer.a,
                null,
                w,
                h,
                composerImpl,
                ((dirty shl 6) and 0x70000) or (0xe000000 and shifted) or (shifted and 0x70000000),
            )
            composerImpl.t(false)
        } else {
            composerImpl.S(2069220715)
            composerImpl.t(false)
        }
        // Closes the groups opened for the box and its content in a single call.
        A.c_2.z(composerImpl, false, true, false, false)
    }
    // Registers a restart lambda with the same four arguments and the original changed value.
    composerImpl.v()?.let { scope ->
        scope.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2(
            countDownTimer,
            w,
            h,
            onTimerFinish,
            changed,
        )
    }
}

/**
 * Renders the object stored in the b0_2.a map under htmlResource.a, if that object is a d_2.
 */
fun d(
    htmlResource: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2,
    modifier: b0.m,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.T(-1230364815)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(htmlResource)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    // 0x13 keeps both argument groups and bit 0. The value 18 means both checks returned false.
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.N()
    } else {
        composerImpl.S(-1944712831)
        // The lookup runs only on the first pass. A null result is also stored with d0, so a
        // resource missing at first is not looked up again while this slot lives.
        var cached = composerImpl.J()
        if (cached === P.m.a) {
            cached = b0_2.a.get(htmlResource.a) as? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2
            composerImpl.d0(cached)
        }
        val richMediaView = cached as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2?
        composerImpl.t(false)
        // With no view found, a restart lambda with final argument 0 is registered and the
        // function returns before drawing.
        if (richMediaView == null) {
            composerImpl.v()?.let { scope ->
                scope.d = S_2(htmlResource, modifier, changed, 0)
            }
            return
        }
        // Only the modifier's flag group (0x70) is forwarded, combined with the fixed bits 0x180.
        com.facebook.appevents.n_2.f(richMediaView, modifier, null, composerImpl, (dirty and 0x70) or 0x180)
    }
    composerImpl.v()?.let { scope ->
        scope.d = S_2(htmlResource, modifier, changed, 1)
    }
}

fun gb.o_2.e(androidVersion: String?, mediationInfo: MediationInfo?) {
    // Parts are separated by ';'. The mediator and Android parts are left out when their inputs
    // are null. For example, a null mediationInfo and androidVersion "14" give the fixed SDK
    // prefix followed by "Android/14;".
    val baseUA = buildString {
        append("MolocoSDK/4.7.0;")
        mediationInfo?.let { append("Mediator/${mediationInfo.name};") }
        androidVersion?.let { append("Android/$androidVersion;") }
    }
    // Passes the custom user-agent header name and the built value to the receiver's d.
    this.d("X-Moloco-User-Agent", baseUA)
}

/**
 * Copies everything readable from the channel into output and returns the number of bytes counted.
 * Each pass takes the whole buffer contents in segment-sized writes.
 */
suspend fun f(
    channel: t_2,
    output: OutputStream,
    limit: Long,
): Long {
    // A negative limit fails immediately with IllegalArgumentException.
    require(limit >= 0) { A.c_2.l("Limit shouldn't be negative: ", limit) }
    var copied = 0L

    while (true) {
        // h() ends the loop and returns the running total.
        if (channel.h()) {
            return copied
        }
        // When the buffer is empty, c(1) is called before its size is read.
        if (channel.f().exhausted()) {
            channel.c(1)
        }
        // The total grows by the whole buffer size before the bytes are written.
        copied += channel.f().Z
        val buffer = channel.f()
        var remaining = buffer.Z
        fc.m.b(buffer.Z, remaining)
        // Writes segment by segment from the buffer head. For example, 10 bytes held in segments
        // of 6 and 4 give a write of 6 and a skip of 6, then a write of 4 and a skip of 4.
        while (remaining > 0L) {
            require(!buffer.exhausted()) { "Buffer is empty" }
            val head = buffer.X!!
            val startIndex = head.b
            // A segment's readable bytes run from head.b up to head.c inside the array head.a.
            val count = minOf(remaining, (head.c - startIndex).toLong()).toInt()
            output.write(head.a, startIndex, count)
            remaining -= count
            // Skipping happens only after the count has been checked to be non-negative and no
            // larger than head.a().
            if (count != 0) {
                check(count >= 0) { "Returned negative read bytes count" }
                check(count <= head.a()) { "Returned too many bytes" }
                buffer.skip(count.toLong())
            }
        }
    }
}

fun g(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Returns a text-layout holder that matches the layout direction, the font family resolver, the
 * density value and the typefaces. It prefers the caller's previous holder, then the shared one,
 * and only then builds a new one.
 */
fun h(
    previousTextLayout: J.b_2?,
    layoutDirection: P0.l_2,
    fontFamilyResolver: D0.s_2,
    density: P0.b_2,
    platformTypefaces: I0.d_2,
): J.b_2 {
    // Layout direction and typefaces are compared by identity, the resolver with equals, and
    // density only by its density float.
    if (previousTextLayout != null &&
        layoutDirection === previousTextLayout.a &&
        fontFamilyResolver == previousTextLayout.b &&
        density.density == previousTextLayout.c.density &&
        platformTypefaces === previousTextLayout.d
    ) {
        return previousTextLayout
    }

    // Falls back to the shared cached instance before creating a new one.
    val cached = J.b_2.h
    // Uses the same four-part match against the shared instance in J.b_2.h.
    if (cached != null &&
        layoutDirection === cached.a &&
        fontFamilyResolver == cached.b &&
        density.density == cached.c.density &&
        platformTypefaces === cached.d
    ) {
        return cached
    }

    // The new holder replaces J.b_2.h, so the next call with the same inputs reuses it.
    return J.b_2(
        layoutDirection,
        r3.a_2.t(fontFamilyResolver, layoutDirection),
        density,
        platformTypefaces,
    ).also { textLayoutCache ->
        J.b_2.h = textLayoutCache
    }
}

/**
 * Finds a focus state for the given node. It first looks at node.X and its delegates, then
 * searches its children depth-first. It returns the first state whose ordinal is 0, 1 or 2, or
 * Inactive when none qualifies.
 */
fun i(focusProperties: f0.b_2): f0.n_2 {
    val node = focusProperties as b0.l_2
    // An f0.p_2 reports its state through p0(). A w0.o_2 carrying bit 0x400 is replaced by its
    // delegates that carry the same bit.
    var current: b0.l_2? = node.X
    var stack: g_2? = null
    while (current != null) {
        var count = 0
        if (current is f0.p_2) {
            val state = current.p0()
            val ordinal = state.ordinal
            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                return state
            }
        } else if ((current.Z and 0x400) != 0 && current is w0.o_2) {
            var delegate = current.p0
            while (delegate != null) {
                if ((delegate.Z and 0x400) != 0) {
                    // A single matching delegate is followed directly, with no allocation. From
                    // the second match on, the current node and each further delegate go onto a
                    // 16-slot g_2, and w0.n_2.b(stack) supplies the next node.
                    if (++count == 1) {
                        current = delegate
                    } else {
                        val vector = stack ?: g_2(arrayOfNulls<b0.l_2>(16)).also { stack = it }
                        if (current != null) {
                            vector.b(current)
                            current = null
                        }
                        vector.b(delegate)
                    }
                }
                delegate = delegate.g0_3
            }
            if (count == 1) {
                continue
            }
        }
        current = w0.n_2.b(stack)
    }

    // The second phase walks the children, and requires the node to be attached, checked through
    // n0.
    val self = node.X
    check(self.n0) { "visitChildren called on an unattached node" }
    val branches = g_2(arrayOfNulls<b0.l_2>(16))
    val child = self.g0_3
    // With no g0_3 child, w0.n_2.a fills the work vector from self. Otherwise that child seeds the
    // vector.
    if (child == null) {
        w0.n_2.a(branches, self)
    } else {
        branches.b(child)
    }
    while (branches.i()) {
        val popped = branches.k(branches.Z - 1) as b0.l_2
        // When the popped node's aggregate bits in e0_3 lack 0x400, nothing in its chain can
        // match, so w0.n_2.a expands it and the loop moves on.
        if ((popped.e0_3 and 0x400) == 0) {
            w0.n_2.a(branches, popped)
            continue
        }
        var branch: b0.l_2? = popped
        while (branch != null) {
            // Within a chain, only the first node carrying 0x400 is examined, using the same
            // delegate expansion as above. The break then stops the walk along that chain.
            if ((branch.Z and 0x400) != 0) {
                var candidate: b0.l_2? = branch
                var candidateStack: g_2? = null
                while (candidate != null) {
                    var count = 0
                    if (candidate is f0.p_2) {
                        val state = candidate.p0()
                        val ordinal = state.ordinal
                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                            return state
                        }
                    } else if ((candidate.Z and 0x400) != 0 && candidate is w0.o_2) {
                        var delegate = candidate.p0
                        while (delegate != null) {
                            if ((delegate.Z and 0x400) != 0) {
                                if (++count == 1) {
                                    candidate = delegate
                                } else {
                                    val vector = candidateStack
                                        ?: g_2(arrayOfNulls<b0.l_2>(16)).also { candidateStack = it }
                                    if (candidate != null) {
                                        vector.b(candidate)
                                        candidate = null
                                    }
                                    vector.b(delegate)
                                }
                            }
                            delegate = delegate.g0_3
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    candidate = w0.n_2.b(candidateStack)
                }
                break
            }
            branch = branch.g0_3
        }
    }
    // Returned only when no examined node reports a state with ordinal 0, 1 or 2.
    return f0.n_2.Inactive
}

/**
 * Returns the Java class, which may be a primitive class such as int.
 */
fun KClass<*>.j(): Class<*> = this.java

fun KClass<*>.k(): Class<*> {
    // Returns the boxed Java class. For example, Int::class has jClass named "int" and gives
    // java.lang.Integer. Non-primitive classes come back unchanged. The cast throws
    // ClassCastException for a KClass that is not a ClassBasedDeclarationContainer.
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass
    }
    return when (jClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> jClass
    }
}

/**
 * Builds k1.d_2 text-metrics parameters for this TextView. API 28 and above take them from o_2.c.
 * Older versions assemble them from a copy of the paint, the break strategy, the hyphenation
 * frequency and a direction heuristic.
 */
fun TextView.l(): k1.d_2 {
    val sdk = android.os.Build.VERSION.SDK_INT
    if (sdk >= 28) {
        return k1.d_2(o_2.c(this))
    }
    // The paint is copied, so the returned parameters do not share the view's TextPaint.
    val textPaint = TextPaint(paint)
    val breakStrategy = r1.m.a(this)
    val hyphenationFrequency = r1.m.d(this)
    val heuristic: TextDirectionHeuristic
    // Password fields always measure left-to-right.
    if (transformationMethod is PasswordTransformationMethod) {
        heuristic = TextDirectionHeuristics.LTR
    } else if (sdk >= 28 && (inputType and 0xf) == 3) {
        val directionality = Character.getDirectionality(
            o_2.b(r1.n_2.a(textLocale))[0].codePointAt(0),
        )
        heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        // Maps the View text-direction values 2 to 7 to matching heuristics. Any other value picks
        // first-strong, falling back to RTL or LTR according to the view's layout direction.
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        heuristic =
            when (textDirection) {
                2 -> TextDirectionHeuristics.ANYRTL_LTR
                3 -> TextDirectionHeuristics.LTR
                4 -> TextDirectionHeuristics.RTL
                5 -> TextDirectionHeuristics.LOCALE
                6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                else ->
                    if (isRtl) {
                        TextDirectionHeuristics.FIRSTSTRONG_RTL
                    } else {
                        TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
            }
    }

    return k1.d_2(textPaint, heuristic, breakStrategy, hyphenationFrequency)
}

/**
 * Treats the receiver as a directory path and returns a File for filename inside it.
 */
fun String.m(filename: String): File {
    val directory = File(this)
    // A regular file at the directory path is deleted so the directory can be created there. The
    // results of delete and mkdirs are not checked, so the File is returned even when the
    // directory could not be made.
    if (directory.isFile) directory.delete()
    if (!directory.exists()) directory.mkdirs()
    return File(directory, filename)
}

/**
 * True only when v_2.a equals 34 and this is a NoSuchMethodError whose message contains the
 * constructor descriptor of NotProvisionedException.
 */
fun Throwable.n(): Boolean =
    v_2.a == 34
            && (this is NoSuchMethodError) && message != null
            && message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true

/**
 * Same test as n, matching the ResourceBusyException constructor descriptor instead.
 */
fun Throwable.o(): Boolean =
    v_2.a == 34
            && (this is NoSuchMethodError) && message != null
            && message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true

/**
 * Sends one "DramaDirectResult" event describing the outcome of a direct-link lookup. Null
 * campaign id and name become "", while other null strings are passed through as null.
 */
fun p(
    context: Context,
    bool: Boolean,
    onelinkDramaDirectKey: String?,
    deeplinkDramaDirectKey: String?,
    vid: Int,
    eid: Int,
    loadingTime: Int,
    sourceType: String?,
    isAttributionDirect: Boolean,
    campaignId: String?,
    campaignName: String?,
    errorMessage: String?
) {
    val prefs = Ac.d_2.r(context)
    val eventParams = mutableMapOf<String, Any?>(
        "onelink" to onelinkDramaDirectKey,
        "deeplink" to deeplinkDramaDirectKey,
        "vid" to vid,
        "eid" to eid,
        "campaign_id" to (campaignId ?: ""),
        "campaign_name" to (campaignName ?: ""),
        "loading_time" to loadingTime,
        "source_type" to sourceType,
        "is_attribution_direct" to isAttributionDirect,
        "is_first_installed" to if (!prefs.getBoolean("drama_direct_local_first_fallback_done")) {
            // The flag is set while the map is being built, so is_first_installed can be true only
            // on the first call. Every later call sends false.
            prefs.putBoolean("drama_direct_local_first_fallback_done", true)
            // Any cached value other than 0, including the default -1 when the key is missing,
            // reports true.
            prefs.prefs.getInt("af_is_first_launch_cached_int", -1) != 0
        } else false,
        "is_success" to bool
    )

    // fail_reason is added only for a failure with a message that is not blank. The message is
    // trimmed first, so "  timeout " becomes "timeout".
    if (!bool && errorMessage != null) {
        errorMessage.trim().takeIf { it.isNotEmpty() }?.let { trimmedMessage ->
            eventParams["fail_reason"] = trimmedMessage
        }
    }

    analytics2.EventTracker.track("DramaDirectResult", analytics2.PageRegistry.player, null, eventParams)
}

/**
 * Picks a built-in serializer for collections, maps, entries, Pair, Triple and arrays. Any other
 * class falls back to d0_2.d with all the argument serializers. serializers must hold one entry
 * per type argument; for example, HashMap reads indexes 0 and 1 and Triple reads 0 to 2, so a
 * shorter list throws IndexOutOfBoundsException.
 */
fun KClass<*>.q(
    serializers: ArrayList<KSerializer<*>>,
    elementClassifierIfArray: () -> Any?
): KSerializer<*>? = when {
    this == Collection::class || this == List::class || this == MutableList::class || this == ArrayList::class
        -> mc.d_2(serializers[0], 0)
    // HashSet is tested separately from the Set group, so it gets variant 1 instead of 2. HashMap
    // is likewise split from the Map group.
    this == HashSet::class -> mc.d_2(serializers[0], 1)
    this == Set::class || this == MutableSet::class || this == LinkedHashSet::class
        -> mc.d_2(serializers[0], 2)
    this == HashMap::class -> G_2(serializers[0], serializers[1], 0)
    this == Map::class || this == MutableMap::class || this == LinkedHashMap::class
        -> G_2(serializers[0], serializers[1], 1)
    this == Map.Entry::class -> U_2(
        serializers[0],
        serializers[1],
        0
    )

    this == Pair::class -> U_2(serializers[0], serializers[1], 1)
    this == Triple::class -> t0_2(
        serializers[0],
        serializers[1],
        serializers[2]
    )

    // For array classes, the element class comes from elementClassifierIfArray, which is called
    // only in this branch.
    this.j().isArray -> {
        val elementClass = elementClassifierIfArray() as KClass<Any>
        l0_2(elementClass, serializers[0])
    }

    else -> null
} ?: serializers.toTypedArray().let { args ->
    d0_2.d(
        this,
        *args
    )
}

fun r(value: String): gb.g_2 {
    // Parses a header value into a content type with type, subtype and parameters. Blank input
    // returns gb.g_2.g0. For example, "text/html; charset=utf-8" gives type "text", subtype "html"
    // and one charset parameter.
    if (value.isBlank()) {
        return gb.g_2.g0
    }

    // Both lists are lazy, so an item with no parameters never allocates one and gets emptyList()
    // instead.
    val headerValues = lazy(
        LazyThreadSafetyMode.NONE,
        com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.d_2(2),
    )
    var start = 0
    // Each outer pass reads one comma-separated item. Every pass adds exactly one gb.j_2, either
    // at a ',' or at the end of the string.
    while (start <= value.lastIndex) {
        val parameters = lazy(
            LazyThreadSafetyMode.NONE,
            com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.d_2(3),
        )
        var valueEnd: Int? = null
        var position = start
        scan@ while (true) {
            if (position <= value.lastIndex) {
                val ch = value[position]
                // An item's value ends at its first ';', which is recorded once in valueEnd. Later
                // ';' characters start further parameters.
                if (ch != ',') {
                    if (ch != ';') {
                        position++
                        continue
                    }
                    if (valueEnd == null) {
                        valueEnd = position
                    }
                    position++
                    var paramEnd = position
                    // A parameter name runs up to '=', ',' or ';'. A name with no '=' is recorded
                    // with an empty value.
                    while (true) {
                        if (paramEnd > value.lastIndex) {
                            com.facebook.appevents.j_2.y(parameters, value, position, paramEnd, "")
                            break
                        }
                        val paramChar = value[paramEnd]
                        if (paramChar != ',' && paramChar != ';') {
                            if (paramChar != '=') {
                                paramEnd++
                                continue
                            }
                            val valueStart = paramEnd + 1
                            val parsed: Pair<Int, String> = run {
                                // A '=' at the very end of the string yields an empty value.
                                if (value.length == valueStart) {
                                    // value is missing
                                    return@run Pair(valueStart, "")
                                }
                                // An unquoted value runs to the next ',' or ';' or the end of the
                                // string.
                                if (value[valueStart] != '"') {
                                    var end = valueStart
                                    while (end <= value.lastIndex) {
                                        val valueChar = value[end]
                                        if (valueChar == ',' || valueChar == ';') {
                                            return@run Pair(end, com.facebook.appevents.j_2.G(valueStart, end, value))
                                        }
                                        end++
                                    }
                                    return@run Pair(end, com.facebook.appevents.j_2.G(valueStart, end, value))
                                }

                                // quoted value
                                var index = paramEnd + 2
                                val builder = StringBuilder()
                                while (index <= value.lastIndex) {
                                    val quotedChar = value[index]
                                    // A closing quote counts only when it is followed by optional
                                    // spaces and then the end of the string, ';' or ','. Any other
                                    // '"' stays in the value, and a quoted "a;b" keeps its
                                    // semicolon.
                                    if (quotedChar == '"') {
                                        var afterSpaces = index + 1
                                        val afterQuote = afterSpaces
                                        while (afterSpaces < value.length && value[afterSpaces] == ' ') {
                                            afterSpaces++
                                        }
                                        if (afterSpaces == value.length ||
                                            value[afterSpaces] == ';' ||
                                            value[afterSpaces] == ','
                                        ) {
                                            return@run Pair(afterQuote, builder.toString())
                                        }
                                    }
                                    // A backslash copies the next character literally, but only
                                    // while index < lastIndex - 2. Closer to the end, the
                                    // backslash itself is appended.
                                    if (quotedChar == '\\' && index < value.lastIndex - 2) {
                                        builder.append(value[index + 1])
                                        index += 2
                                        continue
                                    }
                                    builder.append(quotedChar)
                                    index++
                                }
                                val unterminated = builder.toString()
                                Pair(index, e6.a_2.y(unterminated, "toString(...)", "\"", unterminated))
                            }
                            // Scanning resumes after the value. A quoted value resumes just after
                            // its quote, before any trailing spaces.
                            val next = parsed.first
                            com.facebook.appevents.j_2.y(parameters, value, position, paramEnd, parsed.second)
                            position = next
                            continue@scan
                        }
                        com.facebook.appevents.j_2.y(parameters, value, position, paramEnd, "")
                        break
                    }
                    position = paramEnd
                    continue
                }
                (headerValues.value as ArrayList<gb.j_2>).add(
                    gb.j_2(
                        com.facebook.appevents.j_2.G(start, valueEnd ?: position, value),
                        if (parameters.isInitialized()) parameters.value as List<Any?> else emptyList(),
                    ),
                )
                position++ // consume separator
            } else {
                (headerValues.value as ArrayList<gb.j_2>).add(
                    gb.j_2(
                        com.facebook.appevents.j_2.G(start, valueEnd ?: position, value),
                        if (parameters.isInitialized()) parameters.value as List<Any?> else emptyList(),
                    ),
                )
            }
            // position points just past the ',' here, or at the end of the string, so the next
            // pass starts on the next item.
            start = position
            break
        }
    }

    // Input that is not blank always yields at least one item, so first() has an element. Only the
    // first item is used.
    val defaultPart = (if (headerValues.isInitialized()) headerValues.value as List<*> else emptyList<Any?>())
        .first() as gb.j_2
    val contentType = defaultPart.a
    val slashIndex = contentType.indexOf('/')
    // A value with no '/' is accepted only when it trims to "*", and then gives the same result as
    // blank input. Anything else throws b2.u_2.
    if (slashIndex == -1) {
        if (contentType.trim() != "*") {
            throw b2.u_2(value, 1)
        }

        return gb.g_2.g0
    }

    val type = contentType.substring(0, slashIndex).trim()
    if (type.isEmpty()) {
        throw b2.u_2(value, 1)
    }

    val subtype = contentType.substring(slashIndex + 1).trim()
    // Spaces are allowed only around the type and subtype, which have been trimmed. A space inside
    // either one throws.
    if (type.contains(' ') || subtype.contains(' ')) {
        throw b2.u_2(value, 1)
    }

    if (subtype.isEmpty() || subtype.contains('/')) {
        throw b2.u_2(value, 1)
    }

    // The content type keeps the first item's parameters. Later comma-separated items are dropped.
    return gb.g_2(type, subtype, defaultPart.b)
}

fun s(method: String): Boolean {
    // The comparison is case-sensitive, so "get" or "Head" returns true.
    return method != "GET" && method != "HEAD"
}

fun t(
    params: Map<String, String>,
    uri: Uri,
    vararg paramNames: String
): String? {
    // Every name is tried in params before any is tried in the URI, so a params match wins even
    // over a URI match for an earlier name. Values are trimmed, and empty results are skipped.
    for (paramName in paramNames) {
        params[paramName]?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    }

    // getQueryParameter returns the first occurrence of a repeated query key. If nothing is found,
    // the result is null.
    for (paramName in paramNames) {
        uri.getQueryParameter(paramName)?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    }

    return null
}

fun u(focusTarget: f0.p_2) {
    // Walks ancestors from the focus target upward and stops at the first ancestor, other than the
    // target itself, that carries bit 0x400. Each f0.b_2 met on the way receives the state
    // computed by i through m.
    val node = focusTarget.X
    check(node.n0) { "visitAncestors called on an unattached node" }
    // Layout nodes are reached through w0.n_2.e and then .i(). Within each, modifier nodes are
    // followed through f0_3, starting from x0_3.d.
    var layoutNode: androidx.compose.ui.node.a_2? = w0.n_2.e(focusTarget)
    var current: b0.l_2? = node

    while (layoutNode != null) {
        // A layout node whose aggregate bits in e.e0_3 lack both 0x400 and 0x1000 is skipped as a
        // whole.
        if ((layoutNode.x0_3.e.e0_3 and 0x1400) != 0) {
            while (current != null) {
                val kindSet = current.Z
                if ((kindSet and 0x1400) != 0) {
                    // The target's own node may carry 0x400 without stopping the walk. Only a
                    // further node with that bit ends it.
                    if (current !== node && (kindSet and 0x400) != 0) {
                        return
                    }
                    if ((kindSet and 0x1000) != 0) {
                        var candidate: b0.l_2? = current
                        var stack: g_2? = null
                        while (candidate != null) {
                            // A w0.o_2 with bit 0x1000 is expanded into its delegates with the
                            // same single-match and stack scheme used in i.
                            if (candidate is f0.b_2) {
                                candidate.m(i(candidate))
                            } else if ((candidate.Z and 0x1000) != 0 && candidate is w0.o_2) {
                                var delegate = candidate.p0
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.Z and 0x1000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            val vector = stack ?: g_2(arrayOfNulls<b0.l_2>(16)).also { stack = it }
                                            if (candidate != null) {
                                                vector.b(candidate)
                                                candidate = null
                                            }
                                            vector.b(delegate)
                                        }
                                    }
                                    delegate = delegate.g0_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = w0.n_2.b(stack)
                        }
                    }
                }
                current = current.f0_3
            }
        }
        // When the layout node has a parent, current restarts at that parent's x0_3.d.
        layoutNode = layoutNode.i()
        current = layoutNode?.x0_3?.d
    }
}

/**
 * Keeps a value in a slot, keyed by P_3 in base 36 within the Y.d_2 registry, and returns it. A
 * new holder is created only when the slot returns the P.m.a marker.
 */
fun v(inputs: Array<Any?>, init: () -> Any?, composer: n_2): Any? {
    val composerImpl = composer as s_2
    composerImpl.S(441892779)
    val saver = Y.j_2.a
    // For example, P_3 = 1234 gives the key "ya", since 1234 = 34 × 36 + 10.
    val key = composerImpl.P_3.toString(36)
    val registry = composerImpl.m(Y.g_2.a) as Y.d_2?
    composerImpl.S(-492369756)
    var holder = composerImpl.J()
    var value: Any? = null
    // On creation, a value saved under the key is converted back through saver.Y. If nothing is
    // saved, init() supplies the initial value.
    if (holder === P.m.a) {
        val restored = registry?.d(key)
        val restoredValue = if (restored != null) {
            (saver.Y as Function1<Any?, Any?>).invoke(restored)
        } else {
            null
        }
        val initialValue = restoredValue ?: init()
        holder = Y.b_2(saver, registry, key, initialValue, inputs)
        composerImpl.d0(holder)
    }
    composerImpl.t(false)
    val saveableHolder = holder as Y.b_2
    // The stored e0 is used only when inputs equal the holder's f0 element by element. A mismatch,
    // or a null e0, makes init() run again.
    if (Arrays.equals(inputs, saveableHolder.f0)) {
        value = saveableHolder.e0
    }
    if (value == null) {
        value = init()
    }
    // Hands a Y.a_2 carrying the current value, key and inputs to y_2.f on every pass.
    y_2.f(Y.a_2(saveableHolder, saver, registry, key, value, inputs, 0), composerImpl)
    composerImpl.t(false)
    return value
}

fun a8.c_2.w(conversionData: Map<String, String>, uri: Uri): String {
    // The stored link d counts as missing when it is blank, not just when it is empty.
    var link: String? = d
    if (d.isBlank()) link = null

    // For example, with d blank and conversionData {"onelink": " x "}, the result is "x". When no
    // source has a value, the result is "".
    if (link == null) {
        // If the stored link is missing, try both conversion data and the deeplink URI
        link = t(conversionData, uri, "link", "onelink", "af_dp") ?: ""
    }

    return link
}

fun String.x(filename: String): File {
    val directory = File(this)
    if (directory.isFile) directory.delete()
    if (!directory.exists()) directory.mkdirs()
    // Same directory preparation as m, but the child name comes from L9.c_2.k(filename, ".temp").
    return File(directory, L9.c_2.k(filename, ".temp"))
}

/**
 * Looks up a serializer with d_2.G and true. If none is found, the type goes through d0_2.i and
 * d0_2.j, and a NullPointerException is thrown if j returns.
 */
fun U6.a_2.y(type: KType): KSerializer<*> = d_2.G(this, type, true)
    ?: d0_2.i(type).let { d0_2.j(it); throw NullPointerException() }

/**
 * Tries d0_2.d first, then the k0_2.a map. Returns null when neither has a serializer for this
 * class.
 */
fun KClass<*>.z(): KSerializer<*>? {
    return d0_2.d(this)
        ?: k0_2.a.get(this) as KSerializer<*>?
}
