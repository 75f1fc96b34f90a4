/*
 * A single Runnable holds a target and four untyped argument slots, and caseId picks the work it
 * runs, so one class can be posted for many unrelated jobs. Each branch casts the slots to the
 * types it expects, so a caller must fill them in that branch's order. A mismatch throws
 * ClassCastException when the task runs, not when it is built. Only cases 2 and 3 hold logic of
 * their own: fetching a key by id over HTTP for a waiting thread, and releasing an AudioTrack,
 * then notifying a callback and shutting down a shared executor. The other cases cast the slots
 * and forward them to static helpers.
 */
package app.player

import com.zenritro.drama.app.lib_common.model.RechargeGoods
import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.lifecycle.q_2
import androidx.recyclerview.widget.RecyclerView

import app.audio.AudioPlayerPool
import app.audio.Callback
import app.audio.CallbackTask
import app.io.readAll
import app.media.TrackCallback
import app.security.PublicKeyFetcher
import app.sync.ReleasableResource

import com.applovin.impl.G_2
import com.applovin.impl.a3
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.p2_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.google.gson.JsonObject
import com.ironsource.ae
import com.ironsource.f5_2
import com.ironsource.ge
import com.ironsource.ie
import com.ironsource.oe
import com.ironsource.`qb_2$a`
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.module_player.PlayerActivity

import io.carty.bidad.sdk.internal.network.api.bean.CTOpportunityInfo
import io.carty.bidad.sdk.RewardRequester
import io.carty.bidad.sdk.openapi.CTAdRequest

import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONObject

class PlayerDispatchTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseId: Int
) : Runnable {


    override fun run() {
        when (caseId) {
            0 -> {
                // Case 0 passes the RecyclerView, goods list, activity, string set and per-item
                // callback to PlayerActivity.reportVisibleGoods in that order.
                PlayerActivity.reportVisibleGoods(
                    target as RecyclerView,
                    firstArg as List<RechargeGoods>,
                    secondArg as PlayerActivity,
                    thirdArg as MutableSet<String>,
                    fourthArg as (RechargeGoods, Int) -> Unit,
                )
            }
            1 -> (target as RewardRequester).sendRewardRequest(
                firstArg as String,
                secondArg as CTAdRequest,
                thirdArg as JsonObject,
                fourthArg as CTOpportunityInfo,
            )
            // Case 2 runs on a worker thread while another thread waits on condition under lock,
            // and the shared Ref is how the result crosses between them.
            2 -> {
                val condition = fourthArg as Condition
                val url = target as URL
                // The Ref keeps its earlier value unless both the download and the parse succeed.
                // If kid is missing from the JSON, optString gives its non-null default rather
                // than null.
                val result = firstArg as Ref.ObjectRef<String?>
                val kid = secondArg as String
                val lock = thirdArg as ReentrantLock
                val conn = url.openConnection() as HttpURLConnection
                try {
                    // The whole response body is read as UTF-8 before parsing, so a partial body
                    // fails in JSONObject and lands in the catch.
                    val body = (InputStreamReader(conn.inputStream, Charsets.UTF_8).buffered().readAll())
                    conn.inputStream.close()
                    result.element = JSONObject(body).optString(kid)
                } catch (e: Exception) {
                    // Network and JSON failures are only logged and not rethrown, so the finally
                    // block still runs and the waiter is woken.
                    Log.d(PublicKeyFetcher::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // Wake up the thread waiting for the key, whatever the outcome
                    conn.disconnect()
                    // Condition.signal must be called while holding its lock. Without this call
                    // the waiting thread would stay blocked unless it waits with a timeout.
                    lock.withLock { condition.signal() }
                }
            }
            // Case 3 releases an AudioTrack, posts an optional callback, releases a session and
            // updates the pool's shared count.
            3 -> {
                val player = target as AudioTrack
                val cb = firstArg as TrackCallback?
                val handler = secondArg as Handler
                val completion = thirdArg as Callback
                val session = fourthArg as ReleasableResource
                try {
                    // flush drops queued audio before release frees the track. Both calls sit in
                    // the try so the cleanup in finally runs even if one of them throws.
                    player.flush()
                    player.release()
                } finally {
                    // The callback is posted only when one was given and the handler's looper
                    // thread is still alive, so no message goes to a thread that can no longer run
                    // it.
                    if (cb != null && handler.looper.thread.isAlive) {
                        handler.post(CallbackTask(0, cb, completion))
                    }
                    session.release()
                    // The shared release executor is shut down once the last pending release finishes
                    synchronized(AudioPlayerPool.lock) {
                        // The decrement happens under the pool lock so that two releases finishing
                        // together cannot skip zero. With refCount 2, the first task leaves 1 and
                        // keeps the executor; the second reaches 0, shuts the executor down and
                        // sets the field to null.
                        AudioPlayerPool.refCount--
                        if (AudioPlayerPool.refCount == 0) {
                            AudioPlayerPool.executor!!.shutdown()
                            AudioPlayerPool.executor = null
                        }
                    }
                }
            }
            // Cases 4 to 9 only cast the slots and forward to a static method, adding no checks of
            // their own.
            4 -> f1_2.a(
                target as f1_2,
                firstArg as View,
                secondArg as FrameLayout,
                thirdArg as ViewTreeObserver,
                fourthArg as G_2,
            )
            5 -> i6.f(
                target as i6,
                firstArg as String,
                secondArg as a3,
                thirdArg as Activity,
                fourthArg as MaxAdFormat,
            )
            6 -> MediationServiceImpl.h(
                target as MediationServiceImpl,
                firstArg as e3_2,
                secondArg as Map<*, *>,
                thirdArg as Map<*, *>,
                fourthArg as Activity,
            )
            7 -> p2_2.a(
                target as p2_2,
                firstArg as q_2,
                secondArg as AppLovinAd,
                thirdArg as ViewGroup,
                fourthArg as Activity,
            )
            8 -> oe.b(
                target as oe,
                firstArg as ge,
                secondArg as Context,
                thirdArg as ie,
                fourthArg as Context,
            )
            // Any caseId not matched above, including negatives and values over 9, falls through
            // to the VungleWebClient branch that follows.
            9 -> `qb_2$a`.c(
                target as ae,
                firstArg as LevelPlayInitRequest,
                secondArg as Context,
                thirdArg as f5_2,
                fourthArg as LevelPlayInitListener,
            )
            else -> VungleWebClient.c(
                target as WebViewAPI.MraidDelegate,
                firstArg as String,
                secondArg as kotlinx.serialization.json.c_2,
                thirdArg as VungleWebClient,
                fourthArg as WebView,
            )
        }
    }
}
