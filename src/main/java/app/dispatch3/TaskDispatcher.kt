/*
 * Packs an opcode and four untyped arguments into a Runnable, so one class can carry many kinds of
 * deferred work. run() picks a branch by opcode, casts the arguments to the types that branch
 * expects and performs the work once. Opcodes 0x01 and 0x02 query billing products through a
 * dynamic-proxy listener guarded by CrashShield. Opcode 0x03 scans the ANR timestamp table and
 * releases a latch, and 0x04 runs a model prediction and caches the result. Most other opcodes
 * pass their arguments straight to one static SDK helper. The second constructor fills the slots
 * in the order the billing branches read them.
 */
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdInitCallback
import app.billing.BillingCallback
import app.billing.BillingClientWrapper
import app.billing.BillingInvocationHandler
import app.billing.ProductType
import app.billing.RangeChecks
import app.billing.SubscriptionBillingWrapper
import app.config.AdConfig
import app.crash2.CrashShield
import app.meltarix.AnrTimestampDbHelper
import app.ml.ModelInference
import app.ml.MtmlEventType
import app.ui.layout.PredictionFeatures
import app.ui.layout.PredictionStore
import app.ui.layout.ViewDataPredictor
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1sSDK
import com.facebook.internal.c0_2
import com.facebook.v_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.ironsource.L2_2
import com.ironsource.f3_2
import com.ironsource.za
import com.kwai.network.a.e0_2
import com.kwai.network.a.f7
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.zenritro.drama.app.lib_common.model.RechargeGoods
import com.zenritro.drama.app.module_pay.PayActivity
import com.zenritro.drama.app.module_pay.reportVisibleGoods
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.carty.bidad.sdk.VastDownloadListener
import io.carty.bidad.sdk.AdEventTracker
import io.carty.bidad.sdk.ImageLoader
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

class TaskDispatcher : Runnable {
    /**
     * Opcodes 0x00 through 0x1c each have their own branch, and any other value runs the final
     * audio-sink branch.
     */
    @JvmField val opcode: Int
    /**
     * Nothing is checked at construction. A wrong argument type surfaces as a ClassCastException
     * only when run() executes.
     */
    @JvmField val arg0: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?

    constructor(opcode: Int, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?) {
        this.opcode = opcode

        this.arg0 = arg0

        this.arg1 = arg1

        this.arg2 = arg2

        this.arg3 = arg3
    }

    /**
     * Needed because casts such as List<RechargeGoods> and MutableSet<Long> cannot check element
     * types at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when {
            opcode == 0x00 -> {
                PayActivity.reportVisibleGoods(arg0 as RecyclerView, arg1 as List<RechargeGoods>,
                    arg2 as PayActivity, arg3 as (RechargeGoods, Int) -> Unit)
                return
            }
            opcode == 0x01 -> {
                // These casts sit outside runCatching, so a wrong argument type escapes run()
                // instead of being reported to CrashShield.
                val client = arg0 as BillingClientWrapper
                val onSuccess = arg2 as Runnable
                val productType = arg3 as ProductType
                val products = arg1 as List<String>

                // When the wrapper class is marked as crashed, the query is skipped and onSuccess
                // is never handed to a handler.
                if (CrashShield.isCrashed(BillingClientWrapper::class.java)) return

                kotlin.runCatching {
                    val invocationHandler = BillingInvocationHandler(client, onSuccess)
                    // The proxy implements client.listenerClass at runtime and routes every call
                    // on that interface to BillingInvocationHandler, which holds the client and
                    // onSuccess.
                    val proxyInstance = Proxy.newProxyInstance(
                        client.listenerClass.classLoader,
                        arrayOf(client.listenerClass),
                        invocationHandler
                    )
                    // This requires an ArrayList. Any other List implementation throws here, and
                    // the error is reported against BillingClientWrapper through onFailure.
                    val callback: Any? = client.paramsFactory.create(productType, products as ArrayList<String>)
                    val method = client.clientClass
                    val target = client.queryMethod
                    // The instance becomes null when this client object is marked as crashed or
                    // when reading billingClient throws. In that case the throwable is reported
                    // against the instance itself, and invokeMethod still runs with a null
                    // receiver.
                    val instance = if (CrashShield.isCrashed(client)) null else try {
                        client.billingClient
                    } catch (e: Throwable) {
                        CrashShield.reportThrowable(client, e)
                        null
                    }
                    // Receives the client class, the receiver, the query method, the built
                    // parameters and the proxy listener, in that order.
                    RangeChecks.invokeMethod(method, instance, target, callback, proxyInstance)
                }.onFailure { e ->
                    CrashShield.reportThrowable(BillingClientWrapper::class.java, e)
                }
            }
            opcode == 0x02 -> {
                val client = arg0 as SubscriptionBillingWrapper
                val onSuccess = arg2 as Runnable
                val productType = arg3 as ProductType
                val products = arg1 as List<String>

                if (CrashShield.isCrashed(SubscriptionBillingWrapper::class.java)) return

                kotlin.runCatching {
                    // The spread passes onSuccess as the handler's only vararg element.
                    val invocationHandler = BillingInvocationHandler(client, *arrayOf<Any>(onSuccess))
                    val proxyInstance = Proxy.newProxyInstance(
                        client.listenerClass.classLoader,
                        arrayOf(client.listenerClass),
                        invocationHandler
                    )
                    val records = client.buildParams(productType, products as ArrayList<String>)
                    // Unlike opcode 0x01, a null parameter result skips the query call entirely.
                    if (records != null) {
                        val method = client.clientClass
                        val target = client.queryMethod
                        val instance = if (CrashShield.isCrashed(client)) null else try {
                            client.billingClient
                        } catch (e: Throwable) {
                            CrashShield.reportThrowable(client, e)
                            null
                        }
                        RangeChecks.invokeMethod(method, instance, target, records, proxyInstance)
                    }
                }.onFailure { e ->
                    CrashShield.reportThrowable(SubscriptionBillingWrapper::class.java, e)
                }
            }
            opcode == 0x03 -> {
                // This branch adds every timestamp whose pending_sdks list names the SDK in arg1
                // to the set in arg2. The finally block counts the latch down even when the query
                // throws, so a waiting thread is always released.
                val countDownLatch = arg3 as CountDownLatch
                val helper = arg0 as AnrTimestampDbHelper
                try {
                    val cursor = helper.readableDatabase.rawQuery(
                        "SELECT timestamp,pending_sdks FROM anr_timestamps",
                        null
                    )

                    if (AdConfig.debugLogging) Log.d(
                        "AnrTimestampDbHelper",
                        "getTimestampsPendingFor: sdkName=${arg1 as String }"
                    )

                    while (cursor.moveToNext()) {
                        val ts = cursor.getLong(0)
                        val pending = cursor.getString(1)
                        if (AdConfig.debugLogging) Log.d(
                            "AnrTimestampDbHelper",
                            "getTimestampsPendingFor: ts=$ts pending=$pending"
                        )
                        // Null or empty rows are skipped. Otherwise the column is split on commas,
                        // trailing empty entries are dropped and each entry is trimmed. For
                        // example, "ads, net" yields "ads" and "net", so sdkName "net" matches.
                        if (!pending.isNullOrEmpty()) {
                            val sdks = pending.split(",").dropLastWhile { it.isEmpty() }
                            if (sdks.any { it.trim() == arg1 as String }) {
                                (arg2 as MutableSet<Long>).add(ts)
                                if (AdConfig.debugLogging) Log.d(
                                    "AnrTimestampDbHelper",
                                    "getTimestampsPendingFor: matched ts=$ts"
                                )
                            }
                        }
                    }
                    cursor.close()
                } finally {
                    countDownLatch.countDown()
                }
            }
            opcode == 0x04 -> {
                val adData = arg0 as JSONObject
                val json = arg1 as String
                val dataPredictor = arg2 as ViewDataPredictor
                val hash = arg3 as String

                // If ViewDataPredictor is marked as crashed, no prediction is attempted.
                if (CrashShield.isCrashed(ViewDataPredictor::class.java)) return

                // The inner catch takes every Exception, so onFailure only reports throwables that
                // are not Exceptions, such as Errors.
                kotlin.runCatching {
                    try {
                        // The value is lowercased with the default locale before both the feature
                        // vector and the text input use it.
                        val appId = c0_2.n(v_2.a()).lowercase(Locale.getDefault())
                        val inputValues = PredictionFeatures.extractFeatures(appId, adData)
                        val hashedInput = PredictionFeatures.buildTextInput(
                            json,
                            dataPredictor.screenName,
                            appId
                        )
                        // Nothing is cached when features are null or predict returns null. One
                        // input row is sent, so only the first result is read.
                        if (inputValues != null) {
                            val predictionResults = ModelInference.predict(
                                MtmlEventType.MTML_APP_EVENT_PREDICTION,
                                arrayOf(inputValues),
                                arrayOf(hashedInput)
                            )
                            if (predictionResults != null) {
                                val prediction = predictionResults[0]
                                // Every prediction is cached under hash, including "other". Only
                                // predictions other than "other" are applied to the json.
                                PredictionStore.put(hash, prediction)

                                if (prediction != "other") {
                                    val dataToApply = ViewDataPredictor.handledViews
                                    PredictionFeatures.applyPrediction(prediction, json, inputValues)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // prediction failures are ignored
                    }
                }.onFailure { e ->
                    CrashShield.reportThrowable(ViewDataPredictor::class.java, e)
                }
            }
            // arg0 is cast to a non-null ImageLoader, so a null arg0 throws. The second argument
            // is always the constant 3.
            opcode == 0x05 -> {
                (arg0 as ImageLoader).loadImage(
                    arg1 as AdEventTracker?,
                    3,
                    arg2 as String?,
                    arg3 as ImageView?
                )
            }
            // From here on, each branch casts its arguments to nullable types and forwards them to
            // one static helper. Nulls pass through unchecked.
            opcode == 0x06 -> {
                io.carty.bidad.sdk.NativeAdHelper.aggregateVast(
                    true,
                    arg0 as String?,
                    arg1 as VastDownloadListener?,
                    arg2 as String?,
                    arg3 as Context?
                )
            }
            opcode == 0x07 -> {
                g1_2.c(
                    arg0 as g1_2?,
                    arg1 as AppLovinNativeAdImpl?,
                    arg2 as Activity?,
                    arg3 as Uri?
                )
            }
            opcode == 0x08 -> {
                g1_2.d(
                    arg0 as g1_2?,
                    arg1 as com.applovin.impl.adview.a_2?,
                    arg2 as Activity?,
                    arg3 as Uri?
                )
            }
            opcode == 0x09 -> {
                g2.a(
                    arg0 as g2?,
                    arg1 as String?,
                    arg2 as f2_2?,
                    arg3 as JSONObject?
                )
            }
            opcode == 0x0a -> {
                com.applovin.impl.j_2.a(
                    arg0 as com.applovin.impl.j_2?,
                    arg1 as com.applovin.impl.j_2.b_2?,
                    arg2 as String?,
                    arg3 as String?
                )
            }
            opcode == 0x0b -> {
                MaxFullscreenAdImpl.r(
                    arg0 as MaxFullscreenAdImpl?,
                    arg1 as Activity?,
                    arg2 as Context?,
                    arg3 as com.applovin.impl.i_2?
                )
            }
            opcode == 0x0c -> {
                MaxFullscreenAdImpl.m(
                    arg0 as MaxFullscreenAdImpl?,
                    arg1 as String?,
                    arg2 as String?,
                    arg3 as Activity?
                )
            }
            opcode == 0x0d -> {
                // Arguments are passed out of slot order (arg0, arg2, arg3, arg1), so callers must
                // put the ViewGroup in arg1.
                com.applovin.impl.p2_2.d(
                    arg0 as com.applovin.impl.p2_2?,
                    arg2 as Activity?,
                    arg3 as AppLovinFullscreenAdViewObserver?,
                    arg1 as ViewGroup?
                )
            }
            opcode == 0x0e -> {
                // The helper receives arg2, arg3, arg0, arg1, so the target object sits in arg0
                // even though it is passed third.
                com.applovin.impl.privacy.cmp.a_2.f(
                    arg2 as m0_2?,
                    arg3 as com.applovin.impl.privacy.cmp.a_2.a_3?,
                    arg0 as com.applovin.impl.privacy.cmp.a_2?,
                    arg1 as FormError?
                )
            }
            opcode == 0x0f -> {
                s1_2.e(
                    arg0 as s1_2?, arg1 as String?, arg2 as String?, arg3 as Throwable?
                )
            }
            opcode == 0x10 -> {
                EventServiceImpl.b(
                    arg0 as EventServiceImpl?,
                    arg1 as String?,
                    arg2 as Map<String, String>?,
                    arg3 as Map<String, Any>?
                )
            }
            opcode == 0x11 -> {
                com.applovin.impl.sdk.d_2.b(
                    arg0 as com.applovin.impl.sdk.d_2?,
                    arg1 as File?,
                    arg2 as com.applovin.impl.sdk.d_2.c_2?,
                    arg3 as com.applovin.impl.sdk.d_2.a_2?
                )
            }
            opcode == 0x12 -> {
                // Here arg0 holds a String rather than the target object.
                val localFile = arg0 as String?
                val utils = arg1 as com.applovin.impl.sdk.l_2?
                val imageView = arg2 as ImageView?
                val imageUri = arg3 as Uri?
                ImageViewUtils.b(
                    localFile,
                    utils,
                    imageView,
                    imageUri
                )
            }
            opcode == 0x13 -> {
                v2.y(
                    arg0 as AppLovinAdViewEventListener?, arg1 as AppLovinAd?, arg2 as AppLovinAdView?, arg3 as AppLovinAdViewDisplayErrorCode?
                )
            }
            opcode == 0x14 -> {
                AppsFlyerTasks.b(
                    arg0 as AFj1sSDK?,
                    arg1 as Context?, arg2 as Runnable?, arg3 as AFd1zSDK<*>?
                )
            }
            opcode == 0x15 -> {
                MintegralMediationAdapter.a(
                    arg0 as MintegralMediationAdapter?,
                    arg1 as Map<*, *>?,
                    arg2 as Context?,
                    arg3 as InitializationCompleteCallback?
                )
            }
            opcode == 0x16 -> {
                MediaSourceEventListener.EventDispatcher.d(
                    arg0 as MediaSourceEventListener.EventDispatcher?,
                    arg1 as MediaSourceEventListener?,
                    arg2 as MediaSource.MediaPeriodId?,
                    arg3 as MediaLoadData?
                )
            }
            opcode == 0x17 -> {
                za.b(
                    arg0 as za?,
                    arg1 as L2_2?,
                    arg2 as f3_2?,
                    arg3 as Long?
                )
            }
            opcode == 0x18 -> {
                // Both this branch and the next call f7.a. The overloads differ by the first
                // argument (f7 or String) and the third (String or ByteArray).
                f7.a(
                    arg0 as f7?,
                    arg1 as e0_2.c_2?,
                    arg2 as String?,
                    arg3 as e0_2.b_2?
                )
            }
            opcode == 0x19 -> {
                f7.a(
                    arg0 as String?,
                    arg1 as e0_2.c_2?,
                    arg2 as ByteArray?,
                    arg3 as e0_2.b_2?
                )
            }
            opcode == 0x1a -> {
                VungleInitializer.a(
                    arg0 as VungleInitializer?,
                    arg1 as Context?,
                    arg2 as String?,
                    arg3 as AdInitCallback?
                )
            }
            opcode == 0x1b -> {
                // The listener object is in arg1 here but in arg2 for opcode 0x1c, and the
                // download request moves from arg2 to arg0.
                `BaseAdLoader$assetDownloadListener$1`.a(
                    arg0 as File?,
                    arg1 as `BaseAdLoader$assetDownloadListener$1`?,
                    arg2 as DownloadRequest?,
                    arg3 as BaseAdLoader?
                )
            }
            opcode == 0x1c -> {
                `BaseAdLoader$assetDownloadListener$1`.c(
                    arg0 as DownloadRequest?, arg1 as BaseAdLoader?,arg2 as `BaseAdLoader$assetDownloadListener$1`? ,arg3 as AssetDownloadListener.DownloadError?
                )
            }
            else -> {
                // Any opcode above 0x1c, or below 0, runs this branch. Arguments meant for another
                // branch fail these casts unless they are null or happen to match.
                DefaultAudioSink.a(
                    arg0 as AudioTrack?, arg1 as AudioSink.Listener?,arg2 as Handler?,
                    arg3 as AudioSink.AudioTrackConfig?
                )
            }
        }
    }

    /**
     * The slots are filled as callback→arg0, products→arg1, runnable→arg2 and productType→arg3,
     * matching what opcodes 0x01 and 0x02 read. Those branches cast arg0 to BillingClientWrapper
     * or SubscriptionBillingWrapper, so the callback must be one of those or run() throws.
     */
    constructor(
        callback: BillingCallback,
        runnable: Runnable,
        productType: ProductType,
        products: ArrayList<*>,
        opcode: Int
    ) {
        this.opcode = opcode

        arg0 = callback

        arg1 = products

        arg2 = runnable

        arg3 = productType
    }

}
