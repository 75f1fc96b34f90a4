/*
 * Wraps a numbered action and two untyped arguments in a Runnable, so the action can be given to
 * anything that accepts a Runnable and executed later. run() switches on kind, casts first and
 * second to the types that branch expects, and mostly forwards them to methods of the objects
 * passed in. A kind paired with arguments of the wrong type fails with ClassCastException only
 * when run() executes, not at construction. Nothing is kept between runs beyond the three
 * constructor values, so any shared state lives in the passed objects. Every kind outside 0 to 28
 * takes the final else branch, and the secondary constructor builds kind 10 with its arguments
 * swapped.
 */
package app.events

import A5.f_2
import B5.i_2
import C5.n_2
import F1.m
import F3.t_2
import Q1.Q_2
import T1.o_2
import U2.w_2
import Wb.F
import Wb.j_2
import Z1.C_2
import Z1.D_2
import Z1.J_2
import Z1.b0_2
import Z1.e0_2
import Z1.g0_2
import app.dispatch4.A_2
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.F_2
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.Y
import androidx.work.impl.workers.Z
import androidx.work.impl.workers.e0
import androidx.work.impl.workers.i
import androidx.work.impl.workers.k
import androidx.work.q_2
import app.player.PlayerPageHolder
import app.text.MultiActionReceiver
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.k_2
import com.facebook.internal.c0_2
import com.google.common.base.Function
import com.google.common.util.concurrent.ListenableFuture
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.persistence.FilePreferences
import io.bidmachine.j0_2
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler
import io.bidmachine.media3.common.util.NetworkTypeObserver
import io.carty.bidad.sdk.AbstractAdLoader
import io.carty.bidad.sdk.BaseAdImpl
import io.carty.bidad.sdk.BaseAdManager
import io.carty.bidad.sdk.GaidUtil
import io.carty.bidad.sdk.ResultCallback2
import io.carty.bidad.sdk.openapi.CTAdError
import io.carty.bidad.sdk.openapi.interfaces.ICTAd
import java.util.Arrays
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlin.text.Charsets

/**
 * Runs one of several small deferred actions; [kind] selects the action and
 * [first] and [second] are its arguments.
 */
class TaskRunner(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Generic casts such as List, ListenableFuture and HashMap cannot be checked at run time, so a
     * wrong element type surfaces only later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val view = first as View
                val f = second as f_2
                // When V5.a_2.b returns true for this class the action is skipped, and any
                // throwable from the body goes to V5.a_2.a instead of leaving run(); kinds 4, 5
                // and 6 repeat this guard.
                if (V5.a_2.b(f_2::class.java)) return
                try {
                    // Only EditText views are passed to f.b; any other view is ignored without
                    // error.
                    if (view is EditText) f.b(view)
                } catch (th: Throwable) {
                    V5.a_2.a(f_2::class.java, th)
                }
            }

            1 -> {
                val ref = first as TextView
                // Once the text exceeds ten lines the scroll view is capped at ten lines' height,
                // e.g. 15 lines at lineHeight 40 px gives 400 px, while ten or fewer lines leave
                // the layout untouched.
                if (ref.lineCount > 10) {
                    val scr = second as ScrollView
                    scr.layoutParams.height = ref.lineHeight * 10
                    // Changing layoutParams.height alone does not remeasure the view, so a layout
                    // pass is requested explicitly.
                    scr.requestLayout()
                }
            }

            2 -> {
                val queue = second as List<Any>
                val eventName = first as Int?
                if (eventName !in i_2.a && eventName in i_2.b) {
                    // The queue is re-added only when the name is absent from i_2.a and present in
                    // i_2.b; i_2.e counts re-adds, so with e starting at 0 five calls insert and
                    // raise it to 5, and the sixth clears the list and resets the counter.
                    if (i_2.e >= 5) {
                        i_2.b().clear()
                        i_2.e = 0
                    } else {
                        // Inserting at index 0 puts the queued items ahead of what the list
                        // already holds, keeping their own order.
                        i_2.b().addAll(0, queue)
                        i_2.e++
                    }
                }
            }

            3 -> {
                val listeners = first as List<B3.b_2<Any?>>
                val instance = second as C3.e_2<Any?>
                for (listener in listeners) {
                    // instance.e is read afresh for every listener, stored in listener.d, and then
                    // passed with listener.e to listener.d.
                    val value = instance.e
                    listener.d = value
                    listener.d(listener.e, value)
                }
            }

            4 -> {
                val instance = first as String
                val parameters = second as Bundle
                if (V5.a_2.b(C5.c_2::class.java)) return
                try {
                    // A new k_2 is built with the application context on every run, and the bundle
                    // and string go to its d method.
                    k_2(FacebookSdk.getApplicationContext(), null).d(parameters, instance)
                } catch (th: Throwable) {
                    V5.a_2.a(C5.c_2::class.java, th)
                }
            }

            5 -> {
                val instance = first as n_2
                val task = second as TimerTask
                if (V5.a_2.b(n_2::class.java)) return
                try {
                    try {
                        // Any earlier timer is cancelled before the new one is stored, so a
                        // repeated run does not leave the previous timer firing; d is cleared at
                        // the same time.
                        instance.c?.cancel()
                        instance.d = null
                        val timer = Timer()
                        // The task runs at once and then every 1000 ms at a fixed rate; scheduling
                        // errors are logged, not rethrown.
                        timer.scheduleAtFixedRate(task, 0L, 1000L)
                        instance.c = timer
                    } catch (e: Exception) {
                        Log.e(n_2.e, "Error scheduling indexing job", e)
                    }
                } catch (th: Throwable) {
                    V5.a_2.a(n_2::class.java, th)
                }
            }

            6 -> {
                val tree = first as String
                val s = second as n_2
                if (V5.a_2.b(n_2::class.java)) return
                try {
                    // When c0_2.u returns null the tree is still sent, and s.b receives the digest
                    // alongside the request.
                    val u: String? = c0_2.u("MD5", tree.toByteArray(Charsets.UTF_8))
                    val accessToken: AccessToken? = j0_2.t()
                    // Only send the tree when its digest differs from the last one sent.
                    if (u == null || u != s.d) {
                        val request = com.facebook.appevents.n_2.i(tree, accessToken, FacebookSdk.getApplicationId())
                        s.b(request, u)
                    }
                } catch (th: Throwable) {
                    V5.a_2.a(n_2::class.java, th)
                }
            }

            7 -> {
                val tag = first as String
                val policyViolation = second as m
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", policyViolation)
                // The violation is logged and then rethrown, so it propagates out of run() on
                // whichever thread executes it.
                throw policyViolation
            }

            8 -> {
                val instance = first as t_2
                val proxy = second as G3.k_2<Any>
                // If instance.X.X is already a G3.a_2 the proxy is cancelled with interruption
                // allowed; otherwise proxy.k receives the future from getForegroundInfoAsync.
                if (instance.X.X !is G3.a_2) {
                    proxy.k(instance.e0.getForegroundInfoAsync())
                } else {
                    proxy.cancel(true)
                }
            }

            9 -> {
                val instance = first as ConstraintTrackingWorker
                val inner = second as ListenableFuture<ListenableWorker.Result>
                // Reading instance.Z and calling instance.e0 both happen under the lock on
                // instance.Y, so other code locking Y cannot change Z between the two.
                synchronized(instance.Y) {
                    if (instance.Z) {
                        // When Z is set a new q_2 goes to e0.i and the inner future is not used;
                        // otherwise e0.k receives inner.
                        instance.e0.i(q_2())
                    } else {
                        instance.e0.k(inner)
                    }
                }
            }

            10 -> {
                // Widens the seek bar's touch area by 14dp on every side.
                val rect = Rect()
                val watch = second as PlayerPageHolder
                // getHitRect fills rect in the coordinates of the seek bar's parent, and a
                // TouchDelegate uses its own view's coordinates, so the rectangle lines up only
                // when first is that parent.
                watch.progressSeekBar.getHitRect(rect)
                val v = watch.progressSeekBar
                // The dp value is truncated to whole pixels; at density 2.75 it gives 38 px, so
                // the hit area grows by 76 px in each dimension.
                val mPx = (14 * v.resources.displayMetrics.density).toInt()
                rect.top -= mPx
                rect.bottom += mPx
                rect.left -= mPx
                rect.right += mPx
                (first as View).touchDelegate = TouchDelegate(rect, v)
            }

            11 -> {
                BackgroundThreadStateHandler.c(first as BackgroundThreadStateHandler, second as Function<Any, *>)
            }

            12 -> {
                NetworkTypeObserver.a(first as NetworkTypeObserver, second as Context)
            }

            13 -> {
                // The receiver's target must be a NetworkTypeObserver; the broadcast is handled
                // with the context taken from second.
                val instance = (first as MultiActionReceiver).target as NetworkTypeObserver
                val context = second as Context
                instance.handleConnectivityActionBroadcast(context)
            }

            14 -> {
                Store.a(first as Int?, second as String)
            }

            15 -> {
                com.mbridge.msdk.config.component.pipeline.a_2.c(
                    first as com.mbridge.msdk.config.component.pipeline.a_2,
                    second as com.mbridge.msdk.config.component.base.b_2)
            }

            16 -> {
                // Kinds 16 to 20 each cast the pair and forward it to one method, with no checks
                // of their own.
                val instance = first as BaseAdImpl
                val group = second as ViewGroup
                instance.checkAndShow(group)
            }

            17 -> {
                val instance = first as AbstractAdLoader
                val error = second as CTAdError
                instance.notifyLoadFailed(error)
            }

            18 -> {
                val instance = first as AbstractAdLoader
                val ad = second as ICTAd
                instance.setAd(ad)
            }

            19 -> {
                val instance = first as BaseAdManager
                val error = second as CTAdError
                instance.notifyLoadFailed(error)
            }

            20 -> {
                val context = first as Context
                val callback = second as ResultCallback2
                GaidUtil.fetchAdvertisingId(context, callback)
            }

            21 -> {
                val tracker = first as io.bidmachine.media3.exoplayer.hls.playlist.b_2
                // j0 is cleared before d is called with the Uri.
                tracker.j0 = false
                tracker.d(second as Uri)
            }

            22 -> {
                val instance = first as FilePreferences
                val map = second as HashMap<String, Any?>
                FilePreferences.a(instance, map)
            }

            23 -> {
                // The value returned by o_2.e() is passed straight to the a method of the l2.f_2
                // from second.
                val connectivityManager = (first as o_2).e()
                (second as l2.f_2).a(connectivityManager)
            }

            24 -> {
                // F is called with the Xb.d_2 from second and Unit as the value.
                val value = Unit
                (first as j_2<Unit>).F(second as Xb.d_2, value)
            }

            25 -> {
                val instance = first as D_2
                val update = second as w_2
                // Each update subtracts its b from E0, e.g. an E0 of 3 minus b of 2 leaves 1, so
                // nothing is applied until a later update brings the count to 0.
                instance.E0 -= update.b
                val remainingAcks = instance.E0
                // F0 and G0 persist across updates until applied, so a discontinuity flagged by an
                // earlier update is still honoured when the count reaches zero.
                if (update.c) {
                    instance.F0 = update.d
                    instance.G0 = true
                }
                // Applies the update once every pending operation has been acknowledged.
                if (remainingAcks == 0) {
                    val info = update.e as b0_2
                    val timeline = info.a
                    // When a1.a.q() is false but the new timeline's q() is true, b1 is reset to -1
                    // and c1 to 0.
                    if (!instance.a1.a.q() && timeline.q()) {
                        instance.b1 = -1
                        instance.c1 = 0L
                    }
                    if (!timeline.q()) {
                        val list = Arrays.asList(*(timeline as g0_2).h)
                        // T1.b_2.k receives whether the list size matches q0's size, then each q0
                        // entry, cast to C_2, gets the list item at the same index as its b.
                        T1.b_2.k(list.size == instance.q0.size)
                        for (i3 in list.indices) {
                            (instance.q0[i3] as C_2).b = list[i3] as Q_2
                        }
                    }
                    var newPositionUs = -9223372036854775807L
                    val discontinuityPositionChanged: Boolean
                    if (instance.G0) {
                        // The position counts as changed when the period id differs from a1.b or
                        // the position d differs from a1.s.
                        discontinuityPositionChanged = !info.b.equals(instance.a1.b) || info.d != instance.a1.s
                        if (discontinuityPositionChanged) {
                            newPositionUs = if (timeline.q() || info.b.b()) {
                                info.d
                            } else {
                                val newPeriodId = info.b
                                val j = info.d
                                // timeline.h fills p0 for the period's a, and p0.e is added to
                                // info.d, e.g. d of 5000 with p0.e of 2000 gives 7000.
                                timeline.h(newPeriodId.a, instance.p0)
                                j + instance.p0.e
                            }
                        }
                    } else {
                        discontinuityPositionChanged = false
                    }
                    // G0 is reset before X is called, so the next batch of updates starts with no
                    // pending discontinuity.
                    instance.G0 = false
                    instance.X(
                        info,
                        1,
                        discontinuityPositionChanged,
                        instance.F0,
                        newPositionUs,
                        -1)
                }
            }

            26 -> {
                val player = first as J_2
                val message = second as e0_2
                try {
                    synchronized(message) {}
                    try {
                        message.a.handleMessage(message.d, message.e)
                    } finally {
                        // The finally runs message.b(true) even when handleMessage throws.
                        message.b(true)
                    }
                } catch (e2: Z1.o_2) {
                    // A Z1.o_2 from this block is logged and rethrown wrapped in RuntimeException.
                    T1.b_2.q("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2)
                    throw RuntimeException(e2)
                }
            }

            27 -> {
                val runnable = second as Runnable
                val serialExecutor = first as F3.n_2
                try {
                    runnable.run()
                } finally {
                    // serialExecutor.a() runs in finally, so it is still called when the runnable
                    // throws, and that exception still propagates.
                    serialExecutor.a()
                }
            }

            28 -> {
                val transition = first as F_2
                val views = second as Array<View>
                // A tag id of -1 skips that step; otherwise each view gets tag p set to its own
                // System.nanoTime() reading, and tag q is cleared to null.
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }

            else -> {
                // Every other kind, negative ones included, lands here: the release of the audio
                // decoder named by second is reported to the A_2 reached through
                // eventDispatcher.Z.X.t0.
                val eventDispatcher = first as e7.b_2
                ((eventDispatcher.Z as Z1.A_2).X.t0 as A_2).onAudioDecoderReleased(second as String)
            }
        }
    }

    /**
     * The view goes in first and the holder in second, matching kind 10's casts, so the touch
     * delegate is installed on the view.
     */
    constructor(holder: PlayerPageHolder, view: View) : this(10, view, holder)

}
