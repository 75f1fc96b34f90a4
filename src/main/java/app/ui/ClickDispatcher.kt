/*
 * Routes a click to the handler chosen by the id fixed at construction, and casts the stored
 * target to the type that id expects. Most ids forward the clicked view to an ad SDK or
 * dynamic-view handler, and a few close a dialog or screen. Id 2 reads the player's selected
 * package and payment method, checks them and launches an order-creation coroutine. Id 27 runs a
 * guarded tap on a Facebook button.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.crash2.CrashShield
import feedback.FeedbackImageAdapter
import app.player2.CreateOrderCoroutine
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.us
import com.facebook.FacebookButtonBase
import com.facebook.internal.h0_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.zenritro.drama.app.lib_common.model.GoodsKey
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_player.PlayerActivity
import com.zenritro.drama.app.module_setting.LanguageActivity
import com.zenritro.drama.app.module_web.WebActivity
import io.bidmachine.rendering.internal.view.privacy.b_2
import io.carty.bidad.sdk.I0_2
import io.carty.bidad.sdk.NativeAdImpl
import io.carty.bidad.sdk.NativeClickHandler
import io.carty.bidad.sdk.SplashAdImpl
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTProgressView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 应用层点击分发
 * 按 ID 路由到不同的点击处理
 */
class ClickDispatcher(
    private val clickTarget: Any,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val target = clickTarget
        // The id and target must match. A mismatched pair throws ClassCastException at the cast in
        // that branch.
        when (id) {
            0 -> {
                // 关闭按钮
                (target as VersionUpdateDialog).dismiss()
            }
            1 -> {
                b_2.c(target as b_2, v)
            }
            2 -> {
                // 选择套餐后创建充值订单
                val activity = target as PlayerActivity
                // getOrNull yields null when currentIndex is out of range. In that case vid and
                // the episode number are both null and are passed on as null.
                val episode = activity.episodes.getOrNull(activity.currentIndex)
                val viewModel = activity.viewModel

                val fEmail = episode?.vid
                val episodeNum = episode?.id?.toString()

                // A missing package selection stops the click with a message and launches nothing.
                val cLink: RechargeGoods? = viewModel.selectedGoods.value
                val toast = viewModel.messageState

                if (cLink == null) {
                    toast.value = "Please select a package"
                    return
                }

                // The lookup key pairs goodsId with goodsType, so the same goodsId under another
                // type finds no entry.
                val dPackage = viewModel.goodsIdMap[GoodsKey(cLink.goodsId, cLink.goodsType)]

                if (dPackage == null) {
                    toast.value = "Package unavailable"
                    return
                }

                val fPayInfo = viewModel.selectedPayMethod.value

                // With no payment method selected, the pay type defaults to 2 and the method to an
                // empty string.
                val MODE_SELECT_KOIN = fPayInfo?.payType ?: 2
                val payMethod = fPayInfo?.payMethod ?: ""

                val returnUrl = Ref.ObjectRef<String?>()
                returnUrl.element = null
                if (MODE_SELECT_KOIN == 3) {
                    returnUrl.element = "yourdramapay://"
                }

                // The order runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when this click returns.
                viewModel.viewModelScope.launch(
                    block = CreateOrderCoroutine(
                        viewModel,
                        MODE_SELECT_KOIN,
                        cLink,
                        dPackage,
                        fEmail,
                        episodeNum,
                        payMethod,
                        returnUrl
                    )
                )
            }
            3 -> {
                (target as I0_2).a(v)
            }
            4 -> {
                (target as NativeAdImpl).showAdvertiserPopup(v)
            }
            5 -> {
                (target as NativeClickHandler).handleTouchClick(v)
            }
            6 -> {
                (target as SplashAdImpl).showAdvertiserPopup(v)
            }
            // Ids 7 to 18 pass the target and the view to the matching component class's static a.
            7 -> {
                ComponentButton.a(target as ComponentButton, v)
            }
            8 -> {
                ComponentFrameLayout.a(target as ComponentFrameLayout, v)
            }
            9 -> {
                ComponentGridView.a(target as ComponentGridView, v)
            }
            10 -> {
                ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, v)
            }
            11 -> {
                ComponentImageView.a(target as ComponentImageView, v)
            }
            12 -> {
                ComponentInduceClickView.a(target as ComponentInduceClickView, v)
            }
            13 -> {
                ComponentLinearLayout.a(target as ComponentLinearLayout, v)
            }
            14 -> {
                ComponentListView.a(target as ComponentListView, v)
            }
            15 -> {
                ComponentRelativeLayout.a(target as ComponentRelativeLayout, v)
            }
            16 -> {
                ComponentScrollView.a(target as ComponentScrollView, v)
            }
            17 -> {
                ComponentTextView.a(target as ComponentTextView, v)
            }
            18 -> {
                ComponentWebView.a(target as ComponentWebView, v)
            }
            19 -> {
                // 关闭按钮
                (target as LanguageActivity).finish()
            }
            20 -> {
                (target as CTMediaView).onMuteButtonClick(v)
            }
            21 -> {
                (target as CTProgressView).onProgressClick(v)
            }
            22 -> {
                // 添加图片回调
                (target as FeedbackImageAdapter).onAddClick.invoke()
            }
            23 -> {
                // 返回按钮
                (target as WebActivity).finish()
            }
            24 -> {
                MaxNativeAdView.b(target as MaxNativeAd, v)
            }
            25 -> {
                TTWebsiteActivity.b(target as TTWebsiteActivity, v)
            }
            26 -> {
                us.a(target as us, v)
            }
            27 -> {
                // FB按钮扩展点击
                val button = target as FacebookButtonBase
                // The tap is skipped entirely while CrashShield reports FacebookButtonBase as
                // crashed.
                if (!CrashShield.isCrashed(FacebookButtonBase::class.java)) {
                    try {
                        button.logButtonTapped(button.context)
                        val fbListener = button.h0
                        // Listener h0 takes precedence, and g0 is used only when h0 is null.
                        if (fbListener != null) {
                            fbListener.onClick(v)
                        } else {
                            val customListener = button.g0
                            customListener?.onClick(v)
                        }
                    } catch (t: Throwable) {
                        // Any error is reported to CrashShield and swallowed, so the click never
                        // throws out of this branch.
                        CrashShield.reportThrowable(FacebookButtonBase::class.java, t)
                    }
                }
            }
            28 -> {
                // 取消按钮
                (target as h0_2).cancel()
            }
            else -> {
                // Every id not matched above, including negatives, is treated as a
                // MoreOfferContainerView click.
                MoreOfferContainerView.c(target as MoreOfferContainerView, v)
            }
        }
    }
}
