/*
 * Runs one of many unrelated single-argument actions, chosen by kind, casting ownerTarget and arg
 * to whatever types that branch expects. An instance is built for one purpose and then called like
 * a function; DelayedPayInit, for example, passes a kind 0 dispatcher as a fetch callback. A
 * mismatched kind and argument fails with ClassCastException at the first cast. Most branches
 * return Unit, but kinds 7, 8, 14 to 17, 23, 25 and 28 return the value of their call or
 * comparison. Any kind outside 0 to 28, negative ones included, clears the annotations of a serial
 * descriptor builder.
 */
package app.dispatch3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.lifecycle.viewModelScope
import app.dispatch4.BaseRequester
import app.history.HistoryItem
import app.i18n.I18nCache
import app.i18n.LanguageChangeNotifier
import app.language.LocaleHelper
import app.multi.MixedHelper
import app.network.RetryRequestModifier
import app.player.PlayerPageHolder
import app.search.ToggleFollowJob
import app.startup.AppStartupManager
import app.startup.SessionTokenSync
import app.task.TaskRunner
import app.viewmodel.LanguageOption
import app.viewmodel.reportLanguageSwitchJob
import com.aliyun.player.bean.ErrorInfo
import com.bumptech.glide.e
import com.moloco.sdk.internal.MolocoLogger
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.lib_common.model.UserInfo
import com.zenritro.drama.app.module_pay.PayActivity
import com.zenritro.drama.app.module_pay.getViewModel
import com.zenritro.drama.app.module_search.SearchActivity
import com.zenritro.drama.app.module_setting.LanguageActivity
import com.zenritro.drama.app.module_setting.getViewModel
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpRequestRetryConfig
import lib.http.ClientPlugins.PLUGIN_INSTALLED_LIST
import io.ktor.http.HeadersBuilder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import lib.cache.JournalCache
import lib.db.DbCalls
import lib.http.ByteCodec
import lib.http.ClosableEngine
import lib.http.RequestExecution
import lib.http.ResponseValidatorBlock
import lib.http.RetryDelayBlock
import lib.util.ValueFactory
import kotlin.coroutines.Continuation

/**
 * 按 kind 分发的单参数回调，ownerTarget 为各分支使用的对象
 */
class ActionDispatcher(val ownerTarget: Any?, val kind: Int) : (Any?) -> Any? {

    // 默认为类型判断回调
    constructor() : this(io.bidmachine.analytics.internal.h.a_2::class.java, 8)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 acts only when the fetched user has isVip equal to 1. Any other value
                // leaves the pay page untouched and returns Unit.
                if ((arg as UserInfo).isVip == 1) {
                    val activity = ownerTarget as PayActivity
                    // Falls back to an empty string when no pay method is selected, so the
                    // reported map never holds null for this key.
                    val thirdPartyMethod = activity.selectedPayMethod?.payMethod ?: ""
                    // payType 2 and 3 map to fixed labels. Any other type, or a missing selection,
                    // reports an empty label.
                    val payType = when (activity.selectedPayMethod?.payType) {
                        2 -> "Google"
                        3 -> "Antom"
                        else -> ""
                    }
                    val pairs: Map<String, Any?> = mapOf(
                        "is_success" to true,
                        "order_id" to activity.sourceKey,
                        "is_third_party" to activity.getViewModel().needsVipUnlock(),
                        "third_party_method" to thirdPartyMethod,
                        "pay_type" to payType
                    )
                    // The success event is sent before the flag is cleared and the page data is
                    // reloaded.
                    activity.reportSelectedGoods(pairs, "PayResult")
                    activity.shouldRefreshOnResume = false
                    activity.loadData()
                }
                Unit
            }
            1 -> {
                val holder = arg as PlayerPageHolder
                // Kind 1 replaces a blank or whitespace-only error message with a fixed fallback
                // text before showing it and turning loading off.
                val msg = (ownerTarget as ErrorInfo).msg.ifBlank { "Playback failed" }
                holder.messageView.text = msg
                holder.setLoadingVisible(false)
                Unit
            }
            2 -> {
                (ownerTarget as JournalCache).hasJournalErrors = true
                Unit
            }
            3 -> {
                val item: ClassifyVideoItem = arg as ClassifyVideoItem
                val viewModel = (ownerTarget as SearchActivity).viewModel
                val id = item.vid
                // Kind 3 ignores a vid of zero or below. Because seen.add returns false for an id
                // already in the set, repeated calls for the same id do nothing while it stays
                // there.
                if (id > 0 && viewModel.seen.add(id)) {
                    // Flips the follow state: an ifFollow of 1 becomes 0, and any other value,
                    // such as 0 or 2, becomes 1.
                    val newFollowStatus = if (item.ifFollow != 1) 1 else 0
                    // updateSeen runs synchronously before the follow job is launched. The job
                    // receives the new status as a Boolean.
                    viewModel.updateSeen(id, newFollowStatus)
                    viewModel.viewModelScope.launch(
                        block = ToggleFollowJob(newFollowStatus != 0, viewModel, id, item)
                    )
                }
                Unit
            }
            4 -> {
                val option = arg as LanguageOption
                val code = option.code
                val activity = ownerTarget as LanguageActivity
                // Kind 4 does nothing when the normalized code already equals the current
                // language, so reselecting the active option has no effect.
                if (LocaleHelper.normalizeLanguage(code) != activity.getViewModel().currentLanguage.value) {
                    val viewModel = activity.getViewModel()
                    val normalized = LocaleHelper.normalizeLanguage(code)
                    // The normalized code is saved and applied before I18nCache is reset, so
                    // cached strings are cleared only after the locale has changed.
                    viewModel.preferences.saveAppLanguage(normalized)
                    LocaleHelper.applyLanguage(normalized)
                    I18nCache.reset()
                    // The pending refresh task is cancelled before either language state value is
                    // updated.
                    TaskRunner.cancel(viewModel.refreshTask)
                    viewModel.languageCode.value = normalized
                    viewModel.appliedLanguage.value = normalized
                    viewModel.viewModelScope.launch { viewModel.reportLanguageSwitchJob(normalized) }
                    // applyLanguage is called a second time here with the raw option code, and the
                    // notifier receives whatever that call returns.
                    LanguageChangeNotifier.onLanguageChanged(LocaleHelper.applyLanguage(code))
                }
                Unit
            }
            5 -> {
                val scope = arg as HttpClient
                // Kind 5 installs one plugin on a client. computeIfAbsent creates the
                // installed-plugin map on first use, and every later plugin is recorded in that
                // same attribute entry.
                val installed = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, ValueFactory(3))
                val plugin = ownerTarget as HttpClientPlugin<Any, Any>
                // The !! throws NullPointerException when no configuration block is registered
                // under this plugin's key.
                val config = lib.http.ClientPlugins.configurations(scope)[plugin.key]!!
                // prepare builds the plugin from its config block and install attaches it. The
                // plugin is recorded only afterwards, so a failing install leaves it out of the
                // map.
                val prepared = plugin.prepare(config as Any.() -> Unit)
                plugin.install(prepared, scope)
                installed.put(plugin.key, prepared)
                Unit
            }
            6 -> {
                (ownerTarget as ClosableEngine).close()
                Unit
            }
            7 -> {
                (ownerTarget as () -> Any?).invoke()
            }
            // The no-argument constructor selects this kind. It returns true when arg is an
            // instance of the class held in ownerTarget, and false for a null arg.
            8 -> {
                (ownerTarget as Class<*>).isInstance(arg)
            }
            9 -> {
                val manager = ownerTarget as AppStartupManager
                // Kind 9 passes the token string to a job on the manager's scope and returns as
                // soon as the job is launched.
                manager.scope.launch(block = SessionTokenSync(manager, arg as String))
                Unit
            }
            10 -> {
                val validatorConfig = arg as HttpCallValidatorConfig
                // Kind 10 copies expectSuccess from the client config onto the validator before
                // the response validator block is registered.
                lib.http.ClientPlugins.setExpectSuccess(validatorConfig, (ownerTarget as HttpClientConfig<*>).expectSuccess)
                validatorConfig.validateResponse(ResponseValidatorBlock(2))
                Unit
            }
            11 -> {
                (ownerTarget as DisposableHandle).dispose()
                Unit
            }
            12 -> {
                val cause = arg as Throwable?
                val job = (ownerTarget as RequestExecution).job as CompletableJob
                // Kind 12 finishes the execution job: a null cause completes it normally, and a
                // non-null cause fails it with that throwable.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }
            13 -> {
                (ownerTarget as Job).cancel()
                Unit
            }
            14 -> {
                com.ironsource.sdk.controller.v_2.c(
                    ownerTarget as com.ironsource.sdk.controller.v_2,
                    arg as com.ironsource.x8_2
                )
            }
            15 -> {
                DbCalls.execute(ownerTarget as com.moloco.sdk.acm.db.f_2, arg as Continuation<Any?>)
            }
            16 -> {
                com.moloco.sdk.internal.publisher.n_2.a(
                    ownerTarget as com.moloco.sdk.internal.publisher.n_2,
                    arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                )
            }
            17 -> {
                com.moloco.sdk.internal.publisher.nativead.ui.c_2.a(
                    ownerTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2,
                    arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                )
            }
            18 -> {
                val headers = arg as HeadersBuilder
                val helper = ownerTarget as MixedHelper
                // Kind 18 adds each name and its value list from the built map. appendAll keeps
                // any values already present under the same header name.
                gb.o_2().apply {
                    e(
                    (helper.secondary as com.moloco.sdk.internal.services.bidtoken.h_2).b,
                    null
                ) }.a.forEach { (name, values) -> headers.appendAll(name, values) }
                Unit
            }
            19 -> {
                val drawScope = arg as DrawScope
                val image = ownerTarget as ImageBitmap
                // Kind 19 tiles the bitmap from the top-left corner, one column at a time, and the
                // last row and column may extend past the canvas edge. For example, a 100x40 image
                // on a 250x100 canvas is drawn at x 0, 100 and 200 and at y 0, 40 and 80, giving 9
                // tiles.
                val tileWidth = image.width.toFloat()
                val tileHeight = image.height.toFloat()
                val width = drawScope.size.width
                val height = drawScope.size.height
                // 用图片平铺整个画布
                var offsetX = 0.0f
                while (offsetX < width) {
                    var offsetY = 0.0f
                    while (offsetY < height) {
                        // Drawn at full alpha with SrcOver, so each tile paints over whatever lies
                        // beneath it.
                        drawScope.drawImage(image, Offset(offsetX, offsetY), 1.0f, Fill, null, BlendMode.SrcOver)
                        offsetY += tileHeight
                    }
                    offsetX += tileWidth
                }
                Unit
            }
            20 -> {
                val url = arg as String
                val controller = (ownerTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2).f0
                    as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2
                // The click-through job is launched first. The URL is then handed on only when
                // that field is not null.
                controller.Y.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.t_2(
                        controller,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2.ClickThrough,
                        null
                    )
                )
                controller.e0?.a(url)
                Unit
            }
            21 -> {
                val config = arg as HttpRequestRetryConfig
                // Kind 21 allows up to 10 retries. In delayMillis, true makes Ktor honour a
                // Retry-After header, and in retryOnException, true also retries timeouts. Each
                // retried request passes through RetryRequestModifier, which is bound to the
                // requester.
                config.maxRetries = 10
                config.delayMillis(true, RetryDelayBlock(14))
                config.retryOnException(10, true)
                config.retryOnServerErrors(10)
                config.modifyRequest(RetryRequestModifier(ownerTarget as BaseRequester, 9))
                Unit
            }
            22 -> {
                val config = arg as HttpRequestRetryConfig
                // Kind 22 applies the same retry limits as kind 21 but uses a different delay
                // block, a different modifier tag and another owner type.
                config.maxRetries = 10
                config.delayMillis(true, RetryDelayBlock(15))
                config.retryOnException(10, true)
                config.retryOnServerErrors(10)
                config.modifyRequest(RetryRequestModifier(ownerTarget as com.facebook.applinks.b_2, 10))
                Unit
            }
            23 -> {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2.b(arg as List<Any?>)
            }
            24 -> {
                val action = ownerTarget
                    as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
                // Kind 24 resumes the timer when arg is true. When arg is false, it cancels the
                // timer and stores a start position.
                if (arg as Boolean) {
                    val timer = action.z0
                    // remaining 按无符号数处理
                    if (Integer.compareUnsigned(timer.remaining, 0) > 0) {
                        timer.start(timer.remaining.toLong() and 0xffffffffL)
                    }
                } else {
                    val timer = action.z0
                    MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                    (timer.timerJob as Job?)?.cancel()
                    // When the flag is set and o0 is positive, the position is o0 minus 10, so
                    // 5000 gives 4990. Otherwise B0 is used.
                    val startTimeMillis: Int = if (action.n0.value && action.o0 > 0) action.o0 - 10 else action.B0
                    action.l0.value =
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.B_2(startTimeMillis.toLong())
                }
                Unit
            }
            25 -> {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2.a(
                    ownerTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2,
                    arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                )
            }
            26 -> {
                (arg as HeadersBuilder).append("Content-Encoding", ownerTarget as String)
                Unit
            }
            27 -> {
                // Kind 27 appends the encoding of one byte to the shared builder, so calling it
                // for each byte in order builds up the whole text.
                val hexString: String = ByteCodec.encode(arg as Byte)
                (ownerTarget as StringBuilder).append(hexString)
                Unit
            }
            28 -> {
                val other = arg as HistoryItem
                val current = ownerTarget as HistoryItem
                // Kind 28 treats two history items as equal only when both id and key match, and
                // returns that Boolean.
                other.id == current.id && other.key == current.key
            }
            else -> {
                (arg as ClassSerialDescriptorBuilder).annotations = emptyList()
                Unit
            }
        }
    }
}
