/*
 * Implements one-argument Kotlin function references for many unrelated targets in a single class,
 * where each instance stores an integer key, a bound receiver and a Spec of owner class, method
 * name and JVM signature. The public constructors choose the key and the Spec, either fixed per
 * receiver type or looked up through spec(key), and pass them to FunctionReferenceImpl so the
 * reference's name, signature and equality see the intended target. When the reference is called,
 * invoke switches on key, casts the receiver and argument to the types that branch expects, and
 * runs the target's logic inline. The key given at construction must agree with the receiver's
 * type, since each branch uses a plain as cast that throws ClassCastException on any other type.
 */
package app.dispatch3

import Wb.n0_2

import com.moloco.sdk.internal.publisher.G_2
import com.moloco.sdk.internal.publisher.q0_2
import com.moloco.sdk.internal.services.D_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.L0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.B_2
import com.zenritro.drama.app.lib_common.model.PayMethod

import analytics2.EventTracker
import analytics2.PageType
import analytics2.TrackOptions

import app.billing.RangeChecks
import app.feedback2.FeedbackImage
import app.recharge.RechargeViewModel
import app.player2.PlayerViewModel
import app.viewmodel.FeedbackViewModel
import app.feed.ForYouFragment
import ranges.Interpolation

import io.ktor.utils.io.L_2

import kotlin.collections.Y_2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 多个方法引用共用的 FunctionReference 实现，按 [key] 分发到具体目标。
 *
 * ### 继承体系
 * ```
 * FunctionReferenceImpl(1, receiver, owner, name, signature, 0)
 *   └── ReferenceDispatcher (本类)
 *         ├── @0 RechargeViewModel.selectPayMethod
 *         ├── @1 PlayerViewModel.selectPayMethod
 *         ├── @2 FeedbackViewModel.removeImage
 *         ├── @3 n0_2.invoke
 *         ├── @4 j_2.calculateTimeout
 *         ├── @5 n_2.recreateXenossAd
 *         ├── @6 j_2.calculateTimeout (v2)
 *         ├── @7 q0_2.recreateXenossAd
 *         ├── @8 c_2.onError
 *         ├── @9 d_2.onButtonRendered
 *         ├── @10 B_2.onButtonRendered (v1)
 *         ├── @11 L0_2.loadAndReadyMraid
 *         ├── @12 h_2.onError
 *         ├── @13 h_2.onMuteChange
 *         ├── @14 B_2.onButtonRendered (v2)
 *         ├── @15 B_2.onButtonRendered (v3)
 *         ├── @16 z_2.loadAndReadyMraid
 *         ├── @17 L_2.flushAndClose
 *         └── @18 ForYouFragment.togglePlayback
 * ```
 *
 * @param key 目标编号（@0-@18），用于 when 分发
 * @param receiver 方法绑定的实例（对应 Kotlin 方法引用中的 receiver）
 * @param spec 方法元数据（owner 类、方法名、JVM 签名）
 */
@Suppress("UNCHECKED_CAST")
class ReferenceDispatcher private constructor(
    val key: Int,
    receiver: Any,
    spec: Spec,
) : FunctionReferenceImpl(1, receiver, spec.owner, spec.name, spec.signature, 0), Function1<Any?, Any?> {

    /**
     * 方法引用元数据。
     *
     * @param owner 方法所属的 Java Class
     * @param name 方法名（如 "selectPayMethod"）
     * @param signature JVM 方法签名（如 "selectPayMethod(Lcom/...PayMethod;)V"）
     */
    private data class Spec(val owner: Class<*>, val name: String, val signature: String)

    /**
     * 所有方法引用的实际执行入口，通过 [key] 路由到具体实现：
     *
     * | key | 目标方法 | 说明 |
     * |-----|---------|---------|
     * | @0  | RechargeViewModel.selectPayMethod | 选择支付方式 |
     * | @1  | PlayerViewModel.selectPayMethod | 选择支付方式 |
     * | @2  | FeedbackViewModel.removeImage | 移除反馈图片 |
     * | @3  | n0_2.invoke | 处理异常 |
     * | @4  | j_2.calculateTimeout | 计算超时时间 |
     * | @5  | n_2.recreateXenossAd | 重建 Xenoss AdLoad |
     * | @6  | j_2.calculateTimeout (v2) | 计算超时时间 |
     * | @7  | q0_2.recreateXenossAd | 重建 Xenoss AdLoad |
     * | @8  | c_2.onError | MRAID 广告错误 |
     * | @9  | d_2.onButtonRendered | 按钮渲染回调 |
     * | @10 | B_2.onButtonRendered (v1) | 按钮渲染回调 |
     * | @11 | L0_2.loadAndReadyMraid | MRAID 加载并就绪 |
     * | @12 | h_2.onError | VAST 广告展示错误 |
     * | @13 | h_2.onMuteChange | VAST 静音状态切换 |
     * | @14 | B_2.onButtonRendered (v2) | 按钮渲染回调 |
     * | @15 | B_2.onButtonRendered (v3) | 按钮渲染回调 |
     * | @16 | z_2.loadAndReadyMraid | MRAID 加载并就绪 |
     * | @17 | L_2.flushAndClose | 刷新并关闭 |
     * | @18 | ForYouFragment.togglePlayback | 首页视频播放/暂停切换 |
     */
    override fun invoke(p1: Any?): Any? {
        /**
         * The key is fixed at construction, so an instance always takes the same branch; branches
         * for void targets return Unit and the others return the target's value.
         */
        return when (key) {
            // RechargeViewModel.selectPayMethod — 更新所选支付方式
            0 -> {
                // Stores the chosen PayMethod into selectedBenefit and returns Unit, matching the
                // V return type in this reference's signature.
                val signature = this.receiver as RechargeViewModel
                val parameter1 = p1 as PayMethod
                signature.selectedBenefit.value = parameter1
                Unit
            }

            // PlayerViewModel.selectPayMethod — 更新所选支付方式
            1 -> {
                // Same pattern as key 0, but the PayMethod goes into vipInfoState of the
                // PlayerViewModel receiver.
                val signature = this.receiver as PlayerViewModel
                val parameter1 = p1 as PayMethod
                signature.vipInfoState.value = parameter1
                Unit
            }

            // FeedbackViewModel.removeImage — 从列表移除该图片项
            2 -> {
                val signature = this.receiver as FeedbackViewModel
                val parameter1 = p1 as FeedbackImage
                // The current list is copied with every entry whose id equals the removed image's
                // id left out, so all duplicates by id go; for ids [1, 2, 3] and a removed id of 2
                // the new value is [1, 3], and an unmatched id yields an equal copy.
                val value = signature.optionsState.value as Iterable<FeedbackImage>
                val arrayList = mutableListOf<FeedbackImage>()
                for (element in value) {
                    if (element.id != parameter1.id) arrayList.add(element)
                }
                // A new list is assigned instead of editing the old one, so the state holder
                // receives a distinct object.
                signature.optionsState.value = arrayList
                Unit
            }

            // n0_2.invoke — 处理异常
            3 -> {
                // The argument must be a Throwable; it is handed to k on the receiver, and the
                // branch returns Unit.
                val signature = this.receiver as n0_2
                val parameter1 = p1 as Throwable
                signature.k(parameter1)
                Unit
            }

            // j_2.calculateTimeout (v1) — 计算超时时间
            4 -> {
                val signature = this.receiver as com.moloco.sdk.internal.publisher.j_2
                // Any Number is accepted and narrowed with toLong, so an Int argument works as
                // well as a Long.
                val parameter1 = (p1 as Number).toLong()
                val timeout = signature.a(parameter1)
                // The result of a is not returned raw but passed through Ub.d_2, and that wrapped
                // value is what the caller gets.
                Ub.d_2(timeout)
            }

            // n_2.recreateXenossAd — 重建 Xenoss AdLoad
            5 -> {
                val signature = this.receiver as com.moloco.sdk.internal.publisher.n_2
                // Delegates to the static n_2.a helper with the receiver as first argument and
                // returns whatever that helper produces.
                com.moloco.sdk.internal.publisher.n_2.a(signature, p1 as com.moloco.sdk.internal.ortb.model.u_2)
            }

            // j_2.calculateTimeout (v2) — 同 @4
            6 -> {
                // Same steps as key 4; both keys also share one Spec in spec().
                val signature = this.receiver as com.moloco.sdk.internal.publisher.j_2
                val parameter1 = (p1 as Number).toLong()
                val timeout = signature.a(parameter1)
                Ub.d_2(timeout)
            }

            // q0_2.recreateXenossAd — 重建 Xenoss AdLoad
            7 -> {
                val parameter1 = p1 as com.moloco.sdk.internal.ortb.model.u_2
                val signature = this.receiver as q0_2
                // Calls a(null) on the receiver before any other step, and the fields read next
                // come from that same receiver.
                signature.a(null)
                val videoAd = parameter1.d.c
                // isVast is true only when parameter1.d.c is non-null and its a is true; a null c
                // selects the second branch.
                val isVast = videoAd?.a == true
                val metricsRecorder = signature.m0
                val adRenderer = signature.k0
                val payload = signature.Z
                val adType = signature.g0
                val contextLink = signature.i0
                val eventId = parameter1.c
                // 提取 Bid 信息
                val bidInfo = parameter1.d
                val adLoad = if (isVast) {
                    // 未指定时默认为 true
                    val isClickable = bidInfo.c?.b?.a != false
                    val adLoad = D_2(adType, payload)
                    val context = signature.X
                    val adm = parameter1.a
                    val jsonComponent = com.moloco.sdk.service_locator.i_2.a()
                    val json = com.moloco.sdk.service_locator.j_2.b()
                    val adRendererImpl = adRenderer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2
                    val metricsRecorderImpl = metricsRecorder as com.moloco.sdk.acm.recorder.c_2
                    val xenossAd = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x_2(
                        context, adm, adLoad, adRendererImpl, jsonComponent, json, metricsRecorderImpl, isClickable
                    )
                    // Both branches write the new ad object, bidInfo.d and the wrapped event id to
                    // contextLink, so its Y, Z and e0 always describe the latest ad; a null
                    // eventId leaves e0 null.
                    contextLink.Y = xenossAd
                    contextLink.Z = bidInfo.d
                    contextLink.e0 = eventId?.let { G_2(it) }
                    xenossAd
                } else {
                    // Only this branch sets r0, from h0 applied to bidInfo?.a, and s0, from its g
                    // field; a null bidInfo.a passes null to h0 and leaves s0 null.
                    signature.r0 = signature.h0.invoke(bidInfo?.a) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2
                    signature.s0 = bidInfo?.a?.g
                    val context = signature.X
                    val payloadImpl = payload as com.moloco.sdk.internal.services.events.c_2
                    val adTypeImpl = adType as K0_2
                    val adRendererImpl = adRenderer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2
                    val metricsRecorderImpl = metricsRecorder as com.moloco.sdk.acm.recorder.c_2
                    // Unlike the first branch, t0_2 receives the whole parameter1 and a null third
                    // argument instead of the adm value.
                    val xenossAd = t0_2(context, payloadImpl, null, parameter1, adTypeImpl, adRendererImpl, metricsRecorderImpl)
                    contextLink.Y = xenossAd
                    contextLink.Z = bidInfo?.d
                    contextLink.e0 = eventId?.let { G_2(it) }
                    xenossAd
                }
                // The ad object built by whichever branch ran is what invoke returns for this key.
                adLoad
            }

            // c_2.onError — MRAID 广告错误处理
            8 -> {
                val parameter1 = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                val signature = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2
                // The n0 flag picks the m0 listener when true and l0 otherwise; both paths pass
                // the error converted by RangeChecks.V, and a null listener means the error is
                // dropped.
                if (signature.n0) {
                    val value = signature.m0
                    value?.c(RangeChecks.V(parameter1))
                } else {
                    val value = signature.l0
                    value?.c(RangeChecks.V(parameter1))
                }
                Unit
            }

            // d_2.onButtonRendered — 转发给 StaticAdActivity 当前的回调
            9 -> {
                val parameter1 = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                // The receiver is not used: the button event goes to whatever StaticAdActivity.d()
                // returns, and nothing happens when that is null.
                StaticAdActivity.d()?.a(parameter1)
                Unit
            }

            // B_2.onButtonRendered (v1) — 按钮渲染回调
            10 -> {
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2)
                    .e(p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2)
                // Keys 10, 14 and 15 run identical code, casting the receiver to s_2 and calling
                // its e with the button event before returning Unit.
                Unit
            }

            // L0_2.loadAndReadyMraid — 加载 MRAID 并等待就绪
            11 -> {
                val signature = this.receiver as L0_2
                val parameter1 = p1 as Cb.e_2<Any?>
                // The argument is the continuation, and b's result is returned unchanged, matching
                // the Object return type in this reference's signature.
                signature.b(parameter1)
            }

            // h_2.onError — VAST 广告展示错误上报
            12 -> {
                val signature = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
                val parameter1 = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2
                // The VAST error is wrapped in linear.c_2 before being passed to a, so a receives
                // that wrapper and not the raw error.
                signature.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.c_2(parameter1))
                Unit
            }

            // h_2.onMuteChange — VAST 静音/取消静音状态切换
            13 -> {
                val signature = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
                val value = p1 as Boolean
                // The mute flag is published to j0 first; then one of two tracker URL lists is
                // reported, c when muted and d when unmuted.
                signature.j0.value = value
                val assetUri = signature.i0
                val tracker = signature.y0
                if (value) {
                    // 静音时上报静音 URL
                    val lastPosition = signature.B0
                    val trackingUrls = tracker.c
                    // A null URL list skips reporting; otherwise k.a gets the list, the last
                    // position B0 and the asset URI i0.
                    if (trackingUrls != null) tracker.k.a(trackingUrls, null, lastPosition, assetUri)
                } else {
                    // 取消静音时上报取消静音 URL
                    val lastPosition = signature.B0
                    val trackingUrls = tracker.d
                    if (trackingUrls != null) tracker.k.a(trackingUrls, null, lastPosition, assetUri)
                }
                Unit
            }

            // B_2.onButtonRendered (v2) — 同 @10
            14 -> {
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2)
                    .e(p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2)
                // Identical to key 10, so changes to one of these three branches need to be
                // repeated in the others.
                Unit
            }

            // B_2.onButtonRendered (v3) — 同 @10
            15 -> {
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2)
                    .e(p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2)
                Unit
            }

            // z_2.loadAndReadyMraid — 加载 MRAID 并等待就绪
            16 -> {
                val signature = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.z_2
                val parameter1 = p1 as Cb.e_2<Any?>
                // Same contract as key 11 but for z_2: the continuation is forwarded and b's
                // result is returned directly.
                signature.b(parameter1)
            }

            // L_2.flushAndClose — 刷新并关闭
            17 -> {
                val signature = this.receiver as L_2
                val parameter1 = p1 as Cb.e_2<Any?>
                // Calls g with the continuation and returns its result, matching the Object return
                // in the flushAndClose signature.
                signature.g(parameter1)
            }

            // ForYouFragment.togglePlayback — 首页视频播放/暂停切换
            else -> {
                // Reached for key 18 and for every key not matched above, so any such key has to
                // come with a ForYouFragment receiver.
                val signature = this.receiver as ForYouFragment
                // The argument is a page index, and nothing happens unless it equals currentIndex
                // and a player exists, so calls for other pages are ignored.
                val parameter1 = (p1 as Number).toInt()
                if (parameter1 == signature.currentIndex && signature.player != null) {
                    // 播放器状态为 3 时暂停，否则切换播放
                    if (signature.playState != 3) signature.togglePlayPause() else signature.pausePlayback()
                    // Tracking is sent only while isPageActive is true and the feed holds an
                    // episode at that index; getOrNull turns an out-of-range index into no event.
                    if (signature.isPageActive()) {
                        val feedVideoItem = signature.feedItems.getOrNull(parameter1)
                        val episodeSummary = feedVideoItem?.episode
                        if (episodeSummary != null) {
                            EventTracker.track(
                                "EpisodePlayPause",
                                PageType.FORYOU,
                                signature.buildTrackingInfo(parameter1, "ForYou跳转播放器"),
                                Y_2.h<String, Any?>(
                                    Pair("vid", episodeSummary.vid),
                                    Pair("eid", episodeSummary.id),
                                    Pair("ep_no", episodeSummary.sort),
                                    Pair("unlock_type", "免费解锁"),
                                    Pair("is_free_episode", true),
                                    Pair("is_free_drama", true),
                                    Pair("ad_point", 0),
                                    Pair("episode_max_no", signature.getMaxEpisodeNo(parameter1)),
                                    Pair("pause_point_no", 0),
                                    Pair("keyword", ""),
                                    Pair("operation_type", when (signature.isPaused) {
                                        // isPaused is read after the toggle call above, so the
                                        // label follows whatever state that call left.
                                        true -> "暂停"
                                        else -> "播放"
                                    }),
                                    Pair("pause_time", Interpolation.b(signature.player!!.currentPosition, 0L)),
                                ),
                                TrackOptions(11, 0L, 200L, null),
                            )
                        }
                    }
                }
                // Unit is returned whether or not anything was toggled or tracked.
                Unit
            }
        }
    }

    /**
     * Holds only the key-to-Spec lookup that the (receiver, key) constructor uses.
     */
    companion object {
        /**
         * 根据 key 返回 (receiver, key) 构造函数对应的 [Spec] 元数据。
         *
         * 未列出的 key 对应 n0_2.invoke。
         */
        private fun spec(key: Int): Spec {
            // Keys 4 and 6 share one Spec and keys 10, 14 and 15 share another; key 18 maps to
            // ForYouFragment, and every other key, 3 included, falls back to the n0_2 invoke Spec.
            return when (key) {
                // j_2.calculateTimeout（两个位点共用同一份 Spec）
                4, 6 -> Spec(
                    com.moloco.sdk.internal.publisher.j_2::class.java,
                    "calculateTimeout",
                    "calculateTimeout-5sfh64U(J)J"
                )

                // n_2.recreateXenossAd
                5 -> Spec(
                    com.moloco.sdk.internal.publisher.n_2::class.java,
                    "recreateXenossAd",
                    "recreateXenossAd(Lcom/moloco/sdk/internal/ortb/model/Bid;)Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/AdLoad;"
                )

                // q0_2.recreateXenossAd
                7 -> Spec(
                    q0_2::class.java,
                    "recreateXenossAd",
                    "recreateXenossAd(Lcom/moloco/sdk/internal/ortb/model/Bid;)Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/AdLoad;"
                )

                // d_2.onButtonRendered
                9 -> Spec(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d_2::class.java,
                    "onButtonRendered",
                    "onButtonRendered(Lcom/moloco/sdk/xenoss/sdkdevkit/android/core/services/CustomUserEventBuilderService\$UserInteraction\$Button;)V"
                )

                // B_2.onButtonRendered
                10, 14, 15 -> Spec(
                    B_2::class.java,
                    "onButtonRendered",
                    "onButtonRendered(Lcom/moloco/sdk/xenoss/sdkdevkit/android/core/services/CustomUserEventBuilderService\$UserInteraction\$Button;)V"
                )

                // L_2.flushAndClose
                17 -> Spec(
                    L_2::class.java,
                    "flushAndClose",
                    "flushAndClose(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
                )

                // ForYouFragment.togglePlayback
                18 -> Spec(
                    ForYouFragment::class.java,
                    "togglePlayback",
                    "togglePlayback(I)V"
                )

                // n0_2.invoke
                else -> Spec(
                    n0_2::class.java,
                    "invoke",
                    "invoke(Ljava/lang/Throwable;)V"
                )
            }
        }
    }

    /**
     * 为 RechargeViewModel.selectPayMethod 创建方法引用。
     * selectPayMethod(payMethod: PayMethod)V
     */
    constructor(receiver: RechargeViewModel) : this(
        key = 0,
        receiver = receiver,
        spec = Spec(
            RechargeViewModel::class.java,
            "selectPayMethod",
            "selectPayMethod(Lcom/zenritro/drama/app/lib_common/model/PayMethod;)V"
        )
    )

    /**
     * 为 PlayerViewModel.selectPayMethod 创建方法引用。
     * selectPayMethod(payMethod: PayMethod)V
     */
    constructor(receiver: PlayerViewModel) : this(
        key = 1,
        receiver = receiver,
        spec = Spec(
            PlayerViewModel::class.java,
            "selectPayMethod",
            "selectPayMethod(Lcom/zenritro/drama/app/lib_common/model/PayMethod;)V"
        )
    )

    /**
     * 为 FeedbackViewModel.removeImage 创建方法引用。
     * removeImage(item: FeedbackImageItem)V
     */
    constructor(receiver: FeedbackViewModel) : this(
        key = 2,
        receiver = receiver,
        spec = Spec(
            FeedbackViewModel::class.java,
            "removeImage",
            "removeImage(Lcom/zenritro/drama/app/module_setting/model/FeedbackImageItem;)V"
        )
    )

    /**
     * 按 [key] 为 @3-@7、@9、@10、@14、@15、@17、@18 创建方法引用，
     * 元数据由 [spec] 选出。
     */
    constructor(receiver: Any, key: Int) : this(
        key = key,
        receiver = receiver,
        spec = spec(key)
    )

    /**
     * 为 c_2.onError 创建方法引用。
     * onError(error: MraidAdError)V
     */
    constructor(receiver: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2) : this(
        key = 8,
        receiver = receiver,
        spec = Spec(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2::class.java,
            "onError",
            "onError(Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/internal/errors/MraidAdError;)V"
        )
    )

    /**
     * 为 L0_2.loadAndReadyMraid 创建方法引用。
     * loadAndReadyMraid(continuation: Continuation)Object
     */
    constructor(receiver: L0_2) : this(
        key = 11,
        receiver = receiver,
        spec = Spec(
            L0_2::class.java,
            "loadAndReadyMraid",
            "loadAndReadyMraid(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        )
    )

    /**
     * 为 h_2 创建方法引用：key 为 13 时是 onMuteChange(isMute: Boolean)V，
     * 否则是 onError(error: VastAdShowError)V。
     */
    constructor(receiver: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2, key: Int) : this(
        key = key,
        receiver = receiver,
        spec = when (key) {
            // Only 13 selects onMuteChange, and any other key, 12 included, gets the onError Spec;
            // invoke handles this receiver type only under keys 12 and 13.
            13 -> Spec(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2::class.java,
                "onMuteChange",
                "onMuteChange(Z)V"
            )

            else -> Spec(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2::class.java,
                "onError",
                "onError(Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/internal/errors/VastAdShowError;)V"
            )
        }
    )

    /**
     * 为 z_2.loadAndReadyMraid 创建方法引用。
     * loadAndReadyMraid(continuation: Continuation)Object
     */
    constructor(receiver: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.z_2) : this(
        key = 16,
        receiver = receiver,
        spec = Spec(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.z_2::class.java,
            "loadAndReadyMraid",
            "loadAndReadyMraid(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        )
    )
}
