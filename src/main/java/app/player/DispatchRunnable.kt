/*
 * Wraps a target object, an optional argument, an int and a kind selector in one Runnable, so
 * different pieces of work can be handed off through the same type. run() switches on kind and
 * casts target and arg to the types that branch expects. Depending on the branch, position serves
 * as a page index, request code, error code or extra argument. Kinds 0, 6, 8, 17 and 18 hold their
 * own logic. Most other kinds forward the three values to a method of a player, listener-set or ad
 * library class, and any unmatched kind falls to the Ti branch.
 */
package app.player

import activity.ResultRegistry
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.viewModelScope
import app.action.ActionConsumer
import app.action.ActionEntry
import app.dispatch1.SourceHolder
import app.dispatch2.TaskAdapter
import app.dispatch4.AudioRendererListener
import app.drm.DrmSessionListener
import app.drm.SessionHolder
import app.episode.ui.EpisodeTab
import app.player2.checkEpisodeUnlock
import app.report.ReportHolder
import app.result.ResultHolder
import app.source.MediaPeriodId
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.inmobi.media.Ti
import com.inmobi.media.a2_2
import com.inmobi.media.pi
import com.inmobi.media.qa_2
import com.kwai.network.a.gs
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.module_player.PlayerActivity
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.carty.bidad.sdk.c1_2
import io.carty.bidad.sdk.d1_2
import io.carty.bidad.sdk.e1_2
import io.carty.bidad.sdk.f1_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch

// Posted task whose work is selected by kind
class DispatchRunnable(
    val target: Any,
    val arg: Any?,
    val position: Int,
    val kind: Int
) : Runnable {

    /**
     * Each branch casts target and arg itself, so a kind paired with the wrong types fails with
     * ClassCastException when run, not when constructed.
     */
    override fun run() {
        when (kind) {

            0 -> {
                val activity = target as PlayerActivity
                val collection = arg as EpisodeCollection
                // Switches the pager to position without smooth scrolling, and the same index then
                // picks the episode below.
                activity.viewPager.setCurrentItem(position, false)
                // getOrNull skips the unlock check when position is out of range, e.g. -1 or the
                // list size, while the page change and the steps after it still run.
                collection.list.getOrNull(position)?.let { playItem ->
                    val viewModel = activity.viewModel
                    // Runs in the view model's scope, so the check is cancelled with the view
                    // model, not with this runnable.
                    viewModel.viewModelScope.launch { app.player2.checkEpisodeUnlock(playItem, viewModel, null) }
                }
                activity.advanceToCurrentPage(true)
                // The flag is set before the sheet is shown, so later runs of this kind skip it
                // while the flag stays true.
                if (activity.openEpisodeSheetIntro && !activity.qualityAutoApplied) {
                    activity.qualityAutoApplied = true
                    activity.showEpisodeSheet(EpisodeTab.Intro)
                }
            }

            1 -> {
                // Kinds 1, 11 and 14 follow the same pattern for three different ListenerSet
                // classes, forwarding the listener collection, position and event unchanged.
                ListenerSet.a(
                    target as CopyOnWriteArraySet<*>,
                    position,
                    arg as ListenerSet.Event<*>
                )
            }

            // Kinds 2 to 5 pass position and the string arg to four different target classes, and
            // a null arg fails the String cast.
            2 -> {
                (target as c1_2).a(position, arg as String)
            }

            3 -> {
                (target as d1_2).a(position, arg as String)
            }

            4 -> {
                (target as e1_2).a(position, arg as String)
            }

            5 -> {
                (target as f1_2).a(position, arg as String)
            }

            // Deliver the event to every entry that is not yet released
            6 -> {
                // The set is iterated over a snapshot, so entries added or removed while a
                // consumer runs do not change this pass.
                arg as ActionConsumer
                @Suppress("UNCHECKED_CAST")
                for (entry in target as CopyOnWriteArraySet<ActionEntry>) {

                    if (!entry.cancelled) {

                        // -1 means there is no index to report; any other value, including other
                        // negatives, goes to the entry's queue.
                        if (position != -1) {
                            entry.queue.notifyIndex(position)
                        }

                        // Marked before the consumer runs, so the flag is already set if invoke
                        // throws or re-enters.
                        entry.dispatched = true

                        arg.invoke(entry.value)
                    }
                }
            }

            7 -> {
                val queueManager = target as TaskAdapter
                // arg must be a Pair of an Int window index and a MediaPeriodId, and position is
                // passed as the third listener argument.
                arg as Pair<*, *>
                val holder = queueManager.secondary
                // Reaches the listener through the adapter's secondary holder, and both casts must
                // hold or the branch throws.
                val listener = (holder as SourceHolder).eventListener as AudioRendererListener
                val windowIndex = arg.first as Int
                val mediaPeriodId = arg.second as MediaPeriodId
                listener.onDrmSessionAcquired(windowIndex, mediaPeriodId, position)
            }

            8 -> {
                val holder = target as SessionHolder
                val windowIndex = holder.sessionId
                val listener = arg as DrmSessionListener

                val media = holder.mediaPeriodId

                // Both overloads fire in this order for the same session id and period, and only
                // the second also receives position.
                listener.onDrmSessionAcquired(windowIndex, media)
                listener.onDrmSessionAcquired(
                    windowIndex,
                    media,
                    position
                )
            }

            9 -> {
                // Kinds 9, 10, 12, 15, 20, 21 and 22 forward target, arg and position to a static
                // helper of the named class, in the order shown.
                MaxAdPlacer.b(target as MaxAdPlacer, position, arg as Collection<*>)
            }

            10 -> {
                DrmSessionEventListener.EventDispatcher.d(
                    target as DrmSessionEventListener.EventDispatcher,
                    arg as DrmSessionEventListener,
                    position
                )
            }

            11 -> {
                com.google.android.exoplayer2.util.ListenerSet.a(
                    target as CopyOnWriteArraySet<*>,
                    position,
                    arg as com.google.android.exoplayer2.util.ListenerSet.Event<*>
                )
            }

            12 -> {
                gs.a(target as gs, position, arg as Runnable)
            }

            13 -> {
                val listenerOpt = target as InitializationListener
                // position doubles as the error code and arg as the message.
                val errorCode = position
                val errorMessage = arg as String

                SdkProperties.d(
                    listenerOpt,
                    errorCode,
                    errorMessage
                )
            }

            14 -> {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.b(
                    target as CopyOnWriteArraySet<*>,
                    position,
                    arg as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event<*>
                )
            }

            15 -> {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.d(
                    target as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher,
                    arg as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.DrmSessionEventListener,
                    position
                )
            }

            16 -> {
                val holder = target as ReportHolder

                // arg must be a non-null Serializable and is recorded under position.
                holder.sink.record(
                    position,
                    arg as Serializable
                )
            }

            // Deliver the result, or keep it pending when no callback is registered
            17 -> {

                val registry =
                    target as ResultRegistry

                val holder =
                    arg as ResultHolder

                val intent = holder.value

                val requestCode = position

                // An unknown request code ends the branch with nothing stored or delivered.
                val key =
                    registry.keysByCode[requestCode]
                        ?: return

                val callback =
                    registry.entriesByKey[key]?.callback

                if (callback == null) {

                    // The intent is parked under the key, replacing any earlier one for it, and
                    // the key leaves pendingKeys.
                    registry.pendingKeys.remove(key)

                    registry.pendingResults[key] =
                        intent

                    return
                }

                // If a callback exists but the key was not in launchedKeys, the result is dropped,
                // not stored. Because the key is removed here, a second result for the same launch
                // is dropped too.
                if (!registry.launchedKeys.remove(key)) {
                    return
                }

                callback.onActivityResult(intent)
            }

            // Report the failed intent sender request as a canceled result
            18 -> {

                val registry =
                    target as ResultRegistry

                val sendException =
                    arg as IntentSender.SendIntentException

                // Uses the androidx intent-sender contract's action and exception extra, so code
                // reading the result can find the SendIntentException.
                val data = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendException)

                // Result code 0 is Activity.RESULT_CANCELED, and position is the request code of
                // the failed launch.
                registry.dispatchResult(
                    position,
                    0,
                    data
                )
            }

            19 -> {

                // Follows the same shape as kind 7, with the listener reached through fields of
                // the target.
                val listener =
                    (target as io.bidmachine.media3.exoplayer.e0_2).Y.h

                val eventPair =
                    arg as Pair<*, *>

                listener.onDrmSessionAcquired(
                    eventPair.first as Int,
                    eventPair.second as MediaSource.MediaPeriodId,
                    position
                )
            }

            20 -> {
                io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
                    .EventDispatcher
                    .f(
                        target as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher,
                        arg as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener,
                        position
                    )
            }

            21 -> {
                a2_2.a(
                    target as a2_2,
                    arg as pi,
                    position
                )
            }

            22 -> {
                val parentId = target as pi
                val items = arg as qa_2

                qa_2.a(parentId, items, position)
            }

            else -> {
                // Every kind not matched above, including negatives and values above 22, lands
                // here.
                val wrapper = target as Ti
                val state = position
                // The cast is nullable, so a null arg is passed through to the callback as is.
                arg as Bundle?

                wrapper.onGreatestScrollPercentageIncreased(
                     state, arg
                )
            }
        }
    }

    /**
     * Takes position before arg and only reorders them into the primary constructor, so both forms
     * build the same runnable.
     */
    constructor(target: Any,position: Int,arg: Any?, kind: Int) : this(target, arg, position, kind)
}
