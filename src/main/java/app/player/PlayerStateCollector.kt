/*
 * Applies values from the player's view-model flows to a PlayerActivity, with the integer kind
 * fixed at construction choosing how each value is read and used. The observer wrappers in the
 * other files create one per flow and collect into it. Every emitted value is cast to the type its
 * kind expects, and the result is written into the activity's fields, its page adapter or its
 * views. The collector keeps no state of its own: everything it compares or updates, such as
 * lastSwitchTime, episodes, currentIndex and the adapter's items, lives on the activity. That
 * state is shared across emissions and across collectors.
 */
package app.player

import analytics2.EventTracker
import analytics2.TrackOptions
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.billing2.BillingManager
import app.events.CacheSignals
import app.episode.ui.UiHelper
import app.res.StringResources
import app.resources.DrawableIds
import app.resources.ViewIds
import com.bumptech.glide.d_2
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 to 8 each have a branch; any other kind falls to the last branch, which treats the value
 * as an order-failure message.
 */
class PlayerStateCollector(
    private val activity: PlayerActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collection = value as EpisodeCollection? ?: return
                // The fingerprint is stored in lastSwitchTime, so an emission equal to the last
                // applied collection skips the whole pass and the adapter is not diffed again.
                val fingerprint = activity.collectionFingerprint(collection)
                if (fingerprint == activity.lastSwitchTime) return

                // The old list is captured before the overwrite so syncPlayerSources can compare
                // the previous episodes with the new ones.
                val previousEpisodes = activity.episodes
                activity.lastSwitchTime = fingerprint
                activity.episodes = collection.list
                activity.videoDetail = collection.videoInfo

                activity.syncPlayerSources(previousEpisodes, collection.list)

                val adapter = activity.pageAdapter
                // Only a non-null videoInfo is copied, so the adapter keeps its earlier detail
                // when the new collection has none.
                activity.videoDetail?.let { adapter.videoInfo = it }

                // 用 DiffUtil 对比新旧剧集列表，局部刷新
                val oldItems = adapter.items.toList()
                val newItems = collection.list
                val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldItems.size

                    override fun getNewListSize(): Int = newItems.size

                    // Items match by id and contents by equality, so an edited episode with the
                    // same id becomes a change. For example, old [A1, B2] and new [A1, B2', C3]
                    // give a change at 1 and an insert at 2.
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        oldItems[oldItemPosition].id == newItems[newItemPosition].id

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        oldItems[oldItemPosition] == newItems[newItemPosition]
                })
                // The adapter list is replaced before dispatching, so rebinds triggered by the
                // callback read the new items.
                adapter.items.clear()
                adapter.items.addAll(newItems)
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))

                val hasVip = collection.ifFollow
                val intro = collection.videoInfo?.intro ?: ""
                val videoTitle = collection.videoInfo?.englishName ?: ""
                val labels = collection.videoInfo?.labels ?: emptyList()
                // This is computed before the adapter fields are overwritten, since afterward old
                // and new would always match.
                val metaChanged = adapter.ifFollow != hasVip ||
                    adapter.intro != intro ||
                    adapter.videoTitle != videoTitle ||
                    adapter.labels != labels
                adapter.ifFollow = hasVip
                adapter.intro = intro
                adapter.videoTitle = videoTitle
                adapter.labels = labels
                // 剧集元信息变化时，只刷新元信息部分
                if (adapter.items.size > 0 && metaChanged) {
                    adapter.notifyItemRangeChanged(0, adapter.items.size, "payload_collection_meta")
                }

                if (collection.list.isNotEmpty()) {
                    // Only the first non-empty collection picks a start episode; later ones keep
                    // the current position.
                    if (!activity.initialSelectionDone) {
                        activity.initialSelectionDone = true
                        // A lastFragmentId of zero or less, or one not in the list, falls back to
                        // index 0.
                        val lastId = collection.lastFragmentId.takeIf { it > 0 }
                        val lastIndex = lastId?.let { id ->
                            collection.list.indexOfFirst { it.id == id }.takeIf { it >= 0 }
                        } ?: 0
                        val targetEpisode = collection.list.getOrNull(lastIndex)
                        val needPay = targetEpisode?.isNeedPay == true
                        // When the chosen episode needs payment, the first episode needing payment
                        // is used instead. For example, with lastFragmentId at index 3 paid and
                        // index 2 the first paid, the target is 2.
                        val payIndex = if (needPay) collection.list.indexOfFirst { it.isNeedPay } else -1
                        val targetIndex = (if (!needPay || payIndex < 0) lastIndex else payIndex)
                            .coerceIn(0, collection.list.lastIndex)
                        // The saved progress is applied only when landing on the remembered, free
                        // episode with positive progress; otherwise the resume fields are cleared.
                        if (!needPay && targetIndex == lastIndex && activity.initialProgressMs > 0L) {
                            activity.resumeEpisodeId = collection.list[targetIndex].id
                            activity.resumePosition = activity.initialProgressMs
                        } else {
                            activity.resumeEpisodeId = 0
                            activity.resumePosition = 0L
                        }
                        activity.preloadNearby(targetIndex)
                        // The scroll happens only while nothing is laid out yet, so an existing
                        // page position is not overridden.
                        if (activity.layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
                            activity.pagerRecyclerView.scrollToPosition(targetIndex)
                        }
                        // Posting defers the data check until after the pending layout and scroll.
                        activity.viewPager.post { activity.ensureCollectionData(collection, targetIndex) }
                    } else {
                        // Later collections prefer currentIndex, then the pager's item, then 0.
                        // The result is clamped because the list may have shrunk: currentIndex 7
                        // with five episodes gives 4.
                        val fallbackIndex = when {
                            activity.currentIndex != RecyclerView.NO_POSITION -> activity.currentIndex
                            activity.viewPager.currentItem != RecyclerView.NO_POSITION -> activity.viewPager.currentItem
                            else -> 0
                        }
                        val preferredIndex = fallbackIndex.coerceIn(0, collection.list.lastIndex)
                        activity.preloadNearby(preferredIndex)
                        if (activity.layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
                            activity.pagerRecyclerView.scrollToPosition(preferredIndex)
                        }
                        activity.viewPager.post { activity.ensureCurrentEpisodeReady() }
                    }
                } else {
                    // An empty list resets both indices, so no episode counts as current or
                    // playing.
                    activity.currentIndex = RecyclerView.NO_POSITION
                    activity.playerIndex = RecyclerView.NO_POSITION
                }
            }
            1 -> {
                val loading = value as Boolean
                // When loadingView is null, nothing changes.
                activity.loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
            }
            2 -> {
                // A null update is ignored. An episode not found in the adapter still runs
                // syncSelectedEpisode; a found one replaces its item and rebinds with
                // payload_actions.
                val updatedEpisode = value as PlayerEpisode? ?: return
                val adapter = activity.pageAdapter
                val index = adapter.items.indexOfFirst {
                    it.id == updatedEpisode.id
                }
                if (index >= 0) {
                    adapter.items[index] = updatedEpisode
                    adapter.notifyItemChanged(index, "payload_actions")
                }
                activity.syncSelectedEpisode(force = false)
            }
            3 -> {
                val unlockedEpisode = value as PlayerEpisode
                // The index is clamped so NO_POSITION becomes 0, and it is reported one-based.
                val currentIdx = activity.currentIndex.coerceAtLeast(0)
                val unlockSuccessProps = activity.toMutableMap(
                    activity.buildEpisodeEventJson(
                        episode = unlockedEpisode,
                        index = currentIdx + 1,
                        moduleName = "切换下一集",
                        keyword = ""
                    )
                )
                // The last option includes the episode id, keyed per unlocked episode.
                EventTracker.track(
                    "EpisodeUnlockResult",
                    properties = unlockSuccessProps,
                    options = TrackOptions(12, 500L, 0L, "episode-unlock-${unlockedEpisode.id}")
                )
                // Playback restarts only when the unlocked episode is the one at currentIndex in
                // activity.episodes.
                if (activity.currentIndex != RecyclerView.NO_POSITION &&
                    activity.episodes.getOrNull(activity.currentIndex)?.id == unlockedEpisode.id
                ) {
                    activity.viewPager.post { activity.playCurrentEpisode() }
                }
            }
            4 -> {
                // Null or blank messages are dropped; the others go to DispatchLambda with the
                // current holder.
                val message = value as String?
                if (message.isNullOrBlank()) return
                activity.withCurrentHolder(DispatchLambda(activity, message))
            }
            5 -> {
                val isLoading = value as Boolean
                // The view is looked up on each emission, and a missing view is ignored.
                val dataLoadingView = activity.findViewById<View>(ViewIds.playerDataLoadingView)
                dataLoadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            6 -> {
                // A code of 0 means no error. Code 100011 is reported as episode_not_found and
                // exits with reason 2 after a collection refresh signal. Any other code, e.g. 500,
                // is reported as "error_500" and exits with reason 3 after a server_error dialog.
                val code = (value as Number).toInt()
                if (code == 0) return

                activity.reportExitFailure(if (code == 100011) "episode_not_found" else "error_$code")
                if (code == 100011) {
                    // 100011: 剧集不存在
                    CacheSignals.collectionRefresh.tryEmit(Unit)
                    UiHelper.showEpisodeNotExist(activity, onCancel = {
                        val intent = Intent().apply {
                            putExtra("play_exit_reason", 2)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }, title = null)
                } else {
                    // 其他错误码：弹窗提示服务异常
                    val message = activity.getString(StringResources.server_error)
                    UiHelper.showEpisodeNotExist(activity, onCancel = {
                        val intent = Intent().apply {
                            putExtra("play_exit_reason", 3)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }, title = message, topImageRes = DrawableIds.server_exception_icon, top = -80f)
                }
            }
            7 -> {
                // The pair holds the goods list first and a Boolean second. An empty list opens no
                // sheet.
                val (goods, fromFailed) = value as Pair<*, *>
                val retryGoods = goods as List<RechargeGoods>
                if (retryGoods.isNotEmpty()) {
                    activity.showRechargeGoodsSheet(retryGoods, fromFailed as Boolean)
                }
            }
            8 -> {
                val order = value as CreateOrderResponse
                // The pay channel is read here for the analytics labels: payType 2 is labelled
                // "Google", 3 "Antom", and anything else is left empty.
                val payChannel = activity.viewModel.vipInfoFlow.value
                val payMethodName = payChannel?.payMethod ?: ""
                val payType = payChannel?.payType
                val channelLabel = when (payType) {
                    2 -> "Google"
                    3 -> "Antom"
                    else -> ""
                }
                // An order with payType 2 goes through BillingManager; any other order is opened
                // as an external URL.
                when (order.payType) {
                    2 -> {
                        // Loading is turned on before the billing flow starts; the purchase result
                        // (DispatchLambda kind 2) clears it and reports it.
                        activity.viewModel.isLoadingState.value = true
                        BillingManager.launchPurchaseFlow(
                            activity = activity,
                            productId = order.productId,
                            obfuscatedAccountId = activity.sessionManager.getUserInfo()?.uid,
                            obfuscatedProfileId = order.orderNo,
                            productType = order.productType,
                            callback = { result -> DispatchLambda(2, activity, order).invoke(result) }
                        )
                    }
                    else -> {
                        val targetUrl = order.result?.url.orEmpty()
                        // A blank URL passes the pay_failed string to d_2.K instead of starting an
                        // activity.
                        if (targetUrl.isBlank()) {
                            d_2.K(activity, activity.getString(StringResources.pay_failed))
                        } else {
                            // refreshOnResume is set before handing off to the external page.
                            activity.refreshOnResume = true
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
                        }
                        // The order number and pay channel are stored for the non-billing path
                        // even when the URL was blank.
                        activity.subtitleKey = order.orderNo
                        activity.payMethod = activity.viewModel.vipInfoFlow.value
                    }
                }
                // OrderCreate is recorded with is_success true for both paths as soon as the order
                // exists, before any payment result.
                activity.addProperties(
                    mapOf(
                        "is_success" to true,
                        "order_id" to order.orderNo,
                        "is_third_party" to activity.viewModel.shouldShowPackages(),
                        "third_party_method" to payMethodName,
                        "pay_type" to channelLabel
                    ),
                    "OrderCreate"
                )
            }
            else -> {
                // The failure value is recorded as fail_reason, nullable, alongside the current
                // pay method.
                val error = value as String?
                val payChannel = activity.viewModel.vipInfoFlow.value
                val methodKey = payChannel?.payMethod ?: ""
                activity.addProperties(
                    mapOf(
                        "fail_reason" to error,
                        "is_success" to false,
                        "is_third_party" to activity.viewModel.shouldShowPackages(),
                        "third_party_method" to methodKey
                    ),
                    "OrderCreate"
                )
            }
        }
    }
}
