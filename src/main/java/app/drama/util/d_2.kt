/*
 * Dispatches one callback type across unrelated jobs. The X fixed at construction picks a branch
 * in invoke, which casts the captured Y and the argument p1 to that branch's types. The branch
 * then forwards them to a helper, fills in descriptor elements, renders text, refreshes an episode
 * list, triggers a category reload or checks cover visibility. If X does not match the real types
 * of Y or p1, the cast throws ClassCastException. The exposure branch asks
 * ExposureTracker.scheduleCheck for later checks with a growing attempt count.
 */
package app.drama.util

import C5.k_2
import U.m
import Wb.F_2
import analytics.EventSource
import analytics2.EventTracker
import analytics.SourcePage
import analytics2.TrackOptions
import androidx.lifecycle.X_2
import com.inmobi.media.Be
import com.inmobi.media.Ca_2
import com.inmobi.media.Fc_2
import com.inmobi.media.J2_2
import com.inmobi.media.Kh
import com.inmobi.media.Lf
import com.inmobi.media.Sa_2
import com.inmobi.media.U5_2
import com.inmobi.media.Ve
import com.inmobi.media.W_2
import com.inmobi.media.Y5_2
import com.inmobi.media.Z5_2
import com.inmobi.media.Z_2
import com.inmobi.media.a2_2
import com.inmobi.media.e6_2
import com.inmobi.media.ke
import com.inmobi.media.nf
import com.inmobi.media.pb_2
import com.inmobi.media.pi
import com.inmobi.media.q4
import com.inmobi.media.qa_2
import com.inmobi.media.qb_2
import com.inmobi.media.v5
import com.inmobi.media.v7
import com.inmobi.media.wk
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import app.episode.ui.EpisodeSelectionPanel
import app.classify.feed.ExposureTracker
import app.classify.feed.BlockStateLoading
import kotlin.collections.M_2
import kotlin.collections.Y_2
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.SerialDescriptor
import mc.s0
import mc.t0_2
import oc.s_2
import org.json.JSONObject
import app.classify.ui.ClassifyTabFragment
import app.classify.viewmodel.reloadCategory

// Single-argument callback whose behaviour is chosen by X; Y is the captured receiver.
class d_2(@JvmField val Y: Any?, @JvmField val X: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (X) {
            0 -> {
                // Adds two elements through kc.a_2.a: "type" with s0.b, and "value" whose serial
                // name embeds the base class's simple name, e.g.
                // kotlinx.serialization.Polymorphic<Episode> for a base class Episode.
                val a = p1 as kc.a_2
                k_2.J(String.Companion)
                kc.a_2.a(a, "type", s0.b)
                val this_ = Y as e_2
                kc.a_2.a(
                    a,
                    "value",
                    k7.h_2.o("kotlinx.serialization.Polymorphic<" + this_.baseClass.simpleName + '>', kc.i_2.h, arrayOf<SerialDescriptor>())
                )
                a.b = this_.b
                return Unit
            }
            1 -> {
                val element = p1
                val that = Y as kotlin.collections.a_2
                // An element identical to the captured object gets a fixed marker, so its toString
                // is not called from here.
                return if (element === that) "(this Collection)" else element.toString()
            }
            2 -> {
                val e = p1 as Map.Entry<*, *>
                val this_ = Y as kotlin.collections.j_2
                val k = e.key
                // Builds key=value and puts the marker on either side that is the captured object
                // itself, e.g. an entry whose key is the map and whose value is 1 renders as (this
                // Map)=1.
                return StringBuilder().append(if (k === this_) "(this Map)" else k.toString()).append('=').append(run {
                    val v = e.value
                    if (v === this_) "(this Map)" else v.toString()
                }).toString()
            }
            3 -> {
                val tr = Y as TypeReference
                val it = p1 as KTypeProjection
                return it.toString()
            }
            // This branch and every branch through case 21 only cast Y and p1, pass both to a
            // static helper and return its result.
            4 -> {
                val event = Y as m
                val index = p1 as Int
                return event.c(index)
            }
            5 -> {
                val event = Y as Ca_2
                val it = p1 as Ve
                return Ca_2.a(event, it)
            }
            6 -> {
                val it = Y as IntArray
                val other = p1 as J2_2
                return Fc_2.a(it, other)
            }
            7 -> {
                val a = Y as Set<*>
                val predicate = p1 as q4
                return Kh.a(a, predicate)
            }
            8 -> {
                val context = Y as Sa_2
                val it = p1 as J2_2
                return Sa_2.a(context, it)
            }
            9 -> {
                val c5 = Y as U5_2
                val chunk = p1 as JSONObject
                return U5_2.a(c5, chunk)
            }
            10 -> {
                val this_ = Y as Y5_2
                val nativeAdInterface = p1 as String
                return Y5_2.a(this_, nativeAdInterface)
            }
            11 -> {
                val ad = Y as Z_2
                val it = p1 as W_2
                return Z_2.a(ad, it)
            }
            12 -> {
                val this_ = Y as Z5_2
                val json = p1 as JSONObject
                return Z5_2.a(this_, json)
            }
            13 -> {
                val this_ = Y as a2_2
                val it = p1 as e6_2
                return a2_2.a(this_, it)
            }
            14 -> {
                val this_ = Y as Be
                val packet = p1 as Short
                return ke.a(this_, packet)
            }
            15 -> {
                val this_ = Y as nf
                val transformer = p1 as Throwable
                return nf.a(this_, transformer)
            }
            16 -> {
                val this_ = Y as qb_2
                val bid = p1 as W_2
                return pb_2.a(this_, bid)
            }
            17 -> {
                val byteArray = Y as pi
                val it = p1 as Boolean
                return pi.a(byteArray, it)
            }
            18 -> {
                val this_ = Y as qa_2
                val chunk = p1 as e6_2
                return qa_2.a(this_, chunk)
            }
            19 -> {
                val t = Y as v5
                val message = p1 as Throwable
                return v5.a(t, message)
            }
            20 -> {
                val a = Y as Lf
                val callback = p1 as pi
                return v7.a(a, callback)
            }
            21 -> {
                val byteArray = Y as wk
                val it = p1 as J2_2
                return wk.a(byteArray, it)
            }
            22 -> {
                val a = p1 as kc.a_2
                val this_ = Y as a_2
                // Replaces a.b with the receiver's c, and the cast throws if c is not an M_2.
                a.b = this_.c as M_2
                return Unit
            }
            23 -> {
                val this_ = Y as SerialDescriptor
                val index = p1 as Int
                // Renders one element as name: serialName, e.g. an element named id with a
                // descriptor named kotlin.Int gives id: kotlin.Int.
                return this_.getElementName(index) + ": " + this_.getElementDescriptor(index).serialName
            }
            24 -> {
                val a = p1 as kc.a_2
                val tVar = Y as t0_2
                // Registers three elements in the order first, second, third, each with the
                // descriptor of tVar's matching component a, b or c.
                kc.a_2.a(a, "first", tVar.a.descriptor)
                kc.a_2.a(a, "second", tVar.b.descriptor)
                kc.a_2.a(a, "third", tVar.c.descriptor)
                return Unit
            }
            25 -> {
                val episode = p1 as PlayerEpisode
                val this_ = Y as EpisodeSelectionPanel
                // The listener runs before selectedEpisodeId changes, so it still sees the
                // previous selection if it reads the panel.
                this_.onEpisodeSelected?.invoke(episode)
                this_.selectedEpisodeId = episode.id
                val adapter = this_.episodeAdapter
                val selected = this_.selectedEpisodeId
                val episodes = this_.episodes
                // The adapter list is cleared and refilled from the panel's episodes, then fully
                // redrawn. selectedIndex receives the episode id just stored.
                adapter.episodes.clear()
                adapter.episodes.addAll(episodes)
                adapter.selectedIndex = selected
                adapter.notifyDataSetChanged()
                return Unit
            }
            26 -> {
                val jsonElement = p1 as kotlinx.serialization.json.b_2
                val this_ = Y as s_2
                this_.Q(this_.a.last() as String, jsonElement)
                return Unit
            }
            27 -> {
                val blockKey = p1 as String
                val this_ = Y as ClassifyTabFragment
                val vm = this_.contentViewModel
                val currentState = vm.blockStates.value[blockKey]
                // A block with no recorded state is reloaded too, because null is not
                // BlockStateLoading. Only a block that is already loading is skipped.
                if (currentState !is BlockStateLoading) {
                    vm.reloadCategory(blockKey)
                }
                return Unit
            }
            else -> {
                // Reports the cover once at least half of it has stayed visible for 500 ms;
                // otherwise re-checks later, up to attempt 12.
                val position = p1 as Int
                // The argument counts attempts and is independent of this_.position, which is
                // reported as vid.
                val this_ = Y as ExposureTracker

                // Once the cover is exposed or finished, scheduled calls return at once. A
                // detached host view schedules nothing, so checking stops.
                if (!this_.finished && !this_.exposed) {
                    val view = this_.hostView
                    if (view.isAttachedToWindow) {
                        val exposeView = this_.exposeView
                        if (exposeView.isShown && exposeView.width > 0 && exposeView.height > 0) {
                            val rect = android.graphics.Rect()
                            // A false result, with the cover entirely off screen, falls through to
                            // the retry path.
                            if (exposeView.getGlobalVisibleRect(rect)) {
                                val visibleArea = rect.width().coerceAtLeast(0) * rect.height().coerceAtLeast(0)
                                val totalArea = exposeView.width * exposeView.height
                                // Integer test for at least half visible. For a 200x100 cover,
                                // 200x50 visible gives 10000*2 = 20000 and passes, while 200x49
                                // gives 19600 and fails.
                                if (totalArea > 0 && visibleArea * 2 >= totalArea) {
                                    // The timer starts at the first check that sees enough of the
                                    // cover and is kept across waits.
                                    if (this_.lastCheckTime <= 0L) {
                                        this_.lastCheckTime = android.os.SystemClock.elapsedRealtime()
                                    }
                                    val stableFor = android.os.SystemClock.elapsedRealtime() - this_.lastCheckTime
                                    if (stableFor < 500L) {
                                        // A wait keeps the same attempt count, e.g. if the cover
                                        // is first seen at t and rechecked at t+320, the next
                                        // check comes 180 ms later.
                                        this_.scheduleCheck(position, 500L - stableFor)
                                        return Unit
                                    }

                                    val event = SourcePage.TAB
                                    val params = Y_2.g<String, Any?>(kotlin.Pair("vid", this_.position), kotlin.Pair("eid", this_.column))
                                    // Extras are merged after vid and eid, so an extras entry with
                                    // either key replaces it.
                                    params.putAll(this_.extras)
                                    var displayName = this_.extras["tab_display_name"] as? String
                                    // A whitespace-only display name is handled the same as a
                                    // missing one.
                                    if (displayName == null || displayName.isBlank()) {
                                        displayName = null
                                    }
                                    val eventName = EventSource.of(event, displayName.orEmpty())
                                    EventTracker.track(
                                        "DramaCoverExpose",
                                        eventName,
                                        properties = params,
                                        options = TrackOptions(12, Long.MAX_VALUE, 0L, this_.dedupKey)
                                    )
                                    // Set before cleanup so any check that still fires returns at
                                    // the first test.
                                    this_.exposed = true

                                    this_.scrollListener?.let { listener ->
                                        val observer = view.viewTreeObserver
                                        // The field is cleared even when the observer is no longer
                                        // alive and the removal is skipped.
                                        if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
                                        this_.scrollListener = null
                                    }
                                    this_.pendingCheck?.let { view.removeCallbacks(it) }
                                    this_.pendingCheck = null
                                    return Unit
                                }
                            }
                        }
                        // Any failed check clears the timer, so 500 ms of half-visibility must run
                        // again without a break. For example, attempt 11 schedules attempt 12
                        // after 350 ms, and attempt 12 schedules nothing.
                        this_.lastCheckTime = 0L
                        if (position < 12) {
                            this_.scheduleCheck(position + 1, 350L)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
