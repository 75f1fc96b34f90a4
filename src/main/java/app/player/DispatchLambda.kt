/*
 * Bundles many unrelated one-argument callbacks into one function class: the constructor stores an
 * integer selector and two captured values, and invoke casts those values and the incoming
 * argument to the types the chosen branch expects. The branches cover player screen work (episode
 * choice analytics, messages, purchase results), header assembly, handler cleanup, ad renderer
 * events, ad button measurement, lock release and native ad callbacks. Each call reads only kind,
 * first, second and its argument, so instances share no state. A kind paired with captured values
 * of the wrong types fails at the first cast in its branch.
 */
package app.player

import analytics2.EventTracker
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import app.billing2.BillingError
import app.billing2.BillingSuccess
import app.billing2.PurchaseCancelled
import app.billing2.PurchaseResult
import app.res.StringResources
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ca_2
import com.inmobi.media.Nf
import com.inmobi.media.Pc_2
import com.inmobi.media.pi
import com.inmobi.media.xk
import com.moloco.sdk.publisher.createAdInfo
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.module_player.PlayerActivity
import content.OutgoingBody
import geometry.PackedOffset
import handler.Event
import headers.HeaderSet
import headers.HeaderSetBuilder
import layout.MeasuredLayout
import state.AdStateStore
import sync.LockState
import sync.LockWaiter
import kotlin.jvm.internal.Ref

/**
 * Several lambda bodies in one class; [kind] selects which one runs,
 * [first] and [second] are the values they captured.
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {

    /**
     * Fixes kind to 1, the branch that puts message into a page holder's text view and also shows
     * it as a short toast on activity.
     */
    constructor(activity: PlayerActivity, message: String) : this(1, activity, message)

    /**
     * The suppression covers the casts of Any? values to generic function types and to
     * Ref.ObjectRef<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?): Any? {
        // Kinds 0 to 16 have their own branches; any other value, including a negative one, falls
        // to the final else branch, so each creator must capture exactly the types its kind's
        // branch casts to.
        return when (kind) {
            // The argument is the chosen episode, first is the activity, and second is an
            // ObjectRef that is passed on to the view model's callback.
            0 -> {
                val episode = data as PlayerEpisode
                val activity = first as PlayerActivity
                // When currentIndex is outside the list, the chosen episode stands in for the
                // current one, so the ids match and no pending switch reason is set.
                val currentEpisode = activity.episodes.getOrNull(activity.currentIndex) ?: episode
                if (episode.id != currentEpisode.id) {
                    activity.pendingSwitchReason = "List中切换集"
                    activity.pendingSwitchLabel = "点击集序号"
                }
                // Builds a 1-based position clamped to at least 1; for example, currentIndex -1
                // gives 0, which is sent as 1.
                val position = activity.currentIndex + 1
                val map = PlayerActivity.jsonToMap(activity.buildEpisodeEventJson(currentEpisode, if (position < 1) 1 else position, "点击集序号", ""))
                // The event carries the current episode's properties plus the id and sort of the
                // chosen episode.
                map["eid_choose"] = episode.id
                map["ep_choose"] = episode.sort
                EventTracker.track("EpisodeChoose", properties = map)
                // The flag is set before chooseEpisode runs, so it is already true when the view
                // model begins the switch.
                activity.seekInProgress = true
                val viewModel = activity.viewModel
                val objectRef = second as Ref.ObjectRef<Any?>
                viewModel.chooseEpisode(episode, DialogRefCallback(objectRef, 0))
                Unit
            }
            1 -> {
                val holder = data as PlayerPageHolder
                val message = second as String
                holder.messageView.text = message
                Toast.makeText(first as PlayerActivity, message, Toast.LENGTH_SHORT).show()
                Unit
            }
            // The argument is the billing outcome and second is the created order; the loading
            // flag is cleared for every outcome, including cancellation.
            2 -> {
                val result = data as PurchaseResult
                val playerActivity = first as PlayerActivity
                playerActivity.viewModel.isLoadingState.value = false
                val responseBody = second as CreateOrderResponse
                // A cancelled purchase stops after clearing the loading flag, with no message and
                // no PayResult event.
                when (result) {
                    is BillingSuccess -> {
                        // On success the recharge sheet is dismissed if present, the success text
                        // is shown, action 3 is dispatched through the view model, and a PayResult
                        // event is recorded.
                        playerActivity.rechargeSheet?.dismiss()
                        val text = playerActivity.getString(StringResources.pay_success)
                        com.bumptech.glide.d_2.K(playerActivity, text)
                        playerActivity.viewModel.dispatch(PlayerActionHandler(playerActivity, 3))
                        val payMethod = playerActivity.viewModel.vipInfoFlow.value
                        // When the VIP info or its method is null, an empty method string is sent.
                        val thirdPartyMethod = payMethod?.payMethod ?: ""
                        val payType = (playerActivity.viewModel.vipInfoFlow.value)?.payType
                        // payType 2 maps to Google, 3 to Antom, and any other value, null
                        // included, to an empty string.
                        val str = when (payType) {
                            2 -> "Google"
                            3 -> "Antom"
                            else -> ""
                        }
                        val pairArray = arrayOf<Pair<String, Any?>>(
                            "is_success" to true,
                            "order_id" to responseBody.orderNo,
                            "is_third_party" to playerActivity.viewModel.shouldShowPackages(),
                            "third_party_method" to thirdPartyMethod,
                            "pay_type" to str
                        )
                        playerActivity.addProperties(mapOf(*pairArray), "PayResult")
                    }
                    is PurchaseCancelled -> Unit
                    is BillingError -> {
                        // Failure records the same properties as success, plus fail_reason from
                        // the error message and is_success set to false.
                        val text = playerActivity.getString(StringResources.pay_failed)
                        com.bumptech.glide.d_2.K(playerActivity, text)
                        val payMethod2 = playerActivity.viewModel.vipInfoFlow.value
                        val thirdPartyMethod = payMethod2?.payMethod ?: ""
                        val payType = (playerActivity.viewModel.vipInfoFlow.value)?.payType
                        val str2 = when (payType) {
                            2 -> "Google"
                            3 -> "Antom"
                            else -> ""
                        }
                        val pairArray2 = arrayOf<Pair<String, Any?>>(
                            "fail_reason" to result.message,
                            "is_success" to false,
                            "order_id" to responseBody.orderNo,
                            "is_third_party" to playerActivity.viewModel.shouldShowPackages(),
                            "third_party_method" to thirdPartyMethod,
                            "pay_type" to str2
                        )
                        playerActivity.addProperties(mapOf(*pairArray2), "PayResult")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Passes the same argument to two callbacks in order: first is optional and is skipped
            // when null, second must be present.
            3 -> {
                (first as ((Any?) -> Any?)?)?.invoke(data)
                (second as (Any?) -> Any?).invoke(data)
                Unit
            }
            // Headers from the captured set are appended before the outgoing body's own headers,
            // so the body's headers come last in the builder.
            4 -> {
                val builder = data as HeaderSetBuilder
                builder.appendAll(first as HeaderSet)
                builder.appendAll((second as OutgoingBody).headers)
                Unit
            }
            // Cancels the captured runnable on the event's handler; the argument is ignored.
            5 -> {
                val event = first as Event
                event.handler.removeCallbacks(second as Runnable)
                Unit
            }
            // Builds ad info from the captured object's Y value and reports rewarded video
            // completion to first; the argument is ignored.
            6 -> {
                val ad = createAdInfo((second as com.moloco.sdk.internal.publisher.g_2).Y)
                (first as com.moloco.sdk.internal.publisher.h_2).onRewardedVideoCompleted(ad)
                Unit
            }
            // Routes renderer events: three of them set the renderer's i0 flag to true, the
            // listener calls are skipped when the listener is null, and two events do nothing.
            7 -> {
                val event = data as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.e_2
                val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M_2
                val listener = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2?
                when (event) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.e -> renderer.i0.value = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.a -> renderer.i0.value = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.c -> renderer.i0.value = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.g -> listener?.a(true)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.h -> listener?.a()
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.b -> listener?.a(false)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a -> listener?.b()
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2 -> listener?.c(event.a)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.f,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2.d -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Runs the captured no-argument action first, then passes the URL to the optional
            // handler in second.
            8 -> {
                val url = data as String
                (first as () -> Any?).invoke()
                (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2?)?.a(url)
                Unit
            }
            // Recomputes the ad button's position and size from a measured layout, converting
            // pixels to density-independent units by dividing by the system display density.
            9 -> {
                val layout = data as MeasuredLayout
                val current = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = current.a
                // For example, with a density of 2.0, an x offset of 300 pixels becomes 150.
                val x = PackedOffset.x(com.facebook.appevents.j_2.B(layout)).toInt() / Resources.getSystem().displayMetrics.density
                val y = PackedOffset.y(com.facebook.appevents.j_2.B(layout)).toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                // The packed size holds the width in the high and the height in the low 32 bits.
                val height = (layout.packedSize() and 0xffffffffL).toInt() / Resources.getSystem().displayMetrics.density
                val width = (layout.packedSize() shr 32).toInt() / Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(buttonType, position, size)
                // The callback runs only when both dimensions are positive and the result differs
                // from the captured value, so zero-size layouts and unchanged measurements do
                // nothing.
                if (height > 0.0f && width > 0.0f && updated != current) {
                    (second as (Any?) -> Any?).invoke(updated)
                }
                Unit
            }
            // The new button info is stored in the state store before the callback runs, so the
            // callback already sees the stored value.
            10 -> {
                val info = data as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                (second as AdStateStore).value = info
                (first as (Any?) -> Any?).invoke(info)
                Unit
            }
            // Builds a view from the incoming context and the captured value; that view is the
            // result of the call.
            11 -> {
                val context = data as Context
                (first as (Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2) -> View)
                    .invoke(context, second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2)
            }
            // Passes the list and the captured value on and returns whatever that call yields.
            12 -> {
                val list = data as List<*>
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2.a(list, second as com.moloco.sdk.common_adapter_internal.a_2)
            }
            // Releases the lock on behalf of the waiter's owner; the argument is ignored.
            13 -> {
                val owner = (second as LockWaiter).owner
                (first as LockState).release(owner)
                Unit
            }
            // Kinds 14 through 16 and the final else branch each pass first, second and the
            // argument to a static helper and return its result.
            14 -> {
                val nf = second as Nf
                val viewability = data as pi
                Ca_2.a(first as Ca_2, nf, viewability)
            }
            15 -> {
                val info = second as AdMetaInfo
                val inMobiNative = data as InMobiNative
                Pc_2.a(first as Pc_2, info, inMobiNative)
            }
            16 -> {
                val status = second as InMobiAdRequestStatus
                val inMobiNative = data as InMobiNative
                Pc_2.a(first as Pc_2, status, inMobiNative)
            }
            else -> {
                // Every kind from 17 up, and every negative kind, lands here.
                val xkValue = second as xk
                val inMobiNative = data as InMobiNative
                Pc_2.a(first as Pc_2, xkValue, inMobiNative)
            }
        }
    }
}
