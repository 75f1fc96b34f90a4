/*
 * Bundles many unrelated callback interfaces into one class that stores a kind code and two
 * captured values, `first` and `second`. Each override casts those values, plus any argument its
 * callback receives, to the types its target needs, then forwards them to a static helper or runs
 * a short routine. Only `execute` and the one-argument `invoke` branch on `kind`; the other
 * overrides ignore it. If a `kind` is paired with values of other types, the cast fails with
 * ClassCastException when the callback fires, not at construction.
 */
package codeless.listeners

import callbacks.HttpRequestBuilder
import C5.f_2
import Q1.J_2
import Q1.M_2
import Q1.V_2
import Q1.X_2
import Q1.a0_2
import Wb.I_2
import Wb.s0
import Wb.g
import app.dispatch4.A_2
import android.view.MotionEvent
import androidx.media3.common.Metadata
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.applovin.impl.j5_2
import com.facebook.L_2
import com.facebook.v_2
import com.google.ads.mediation.applovin.AppLovinInitializer
import com.google.ads.mediation.applovin.AppLovinWaterfallAppOpenAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.zenritro.drama.app.module_player.PlayerActivity
import io.bidmachine.internal.version.VersionManager
import io.bidmachine.util.version.Version
import io.bidmachine.utils.lazy.LazyValue
import app.res.StringResources
import playersheet.QualityOptions as QualityHelper
import java.io.File

// `kind` selects which callback body runs where several interfaces share one method.
@Suppress("unused")
class Dispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : LazyValue<Any?>,
    IPlayer.OnPreparedListener,
    L5.l_2,
    T1.i_2<Any?>,
    T1.j_2<Any?>,
    T0.k_2<Any?>,
    t.a_2<Any?, Any?>,
    AppLovinInitializer.OnInitializeSuccessListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?> {

    /**
     * Sets `g` and `f` before running the `h` callback, so `h` sees the new values; nothing runs
     * when `h` is null.
     */
    override fun a(file: File) {
        val slave = first as M5.f_2
        slave.g = second as M5.b_2?
        slave.f = file
        slave.h?.run()
    }

    override fun apply(o: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.s(
            first as com.applovin.impl.sdk.ad.b_2,
            second as MotionEvent,
            o as j5_2,
        )
    }

    /**
     * `first` must be both an `I_2` and an `s0`; it is wrapped with the completer under code 11
     * and passed to `s0.g`, and `second` comes back unchanged as the result.
     */
    override fun attachCompleter(completer: T0.j_2<Any?>): Any? {
        val deferred = first as I_2<*>
        val handler = HttpRequestBuilder(11, completer, deferred)
        (deferred as s0).g(handler)
        return second
    }

    override fun b(o: Any?, flags: Q1.n_2) {
        A_2.G(first as A_2, second as M_2, o as a2.c_2, flags)
    }

    /** Starts the codeless setup once, when both codeless events and codeless setup are enabled. */
    fun checkCodelessSetup() {
        val appId = second as String
        if (V5.a_2.b(f_2::class.java)) {
            return
        }
        val settings = first as com.facebook.internal.A_2?
        try {
            val codelessEventsEnabled = settings != null && settings.j
            // Setup counts as enabled only when `L_2.g.a()` returns true after `L_2.a.e()`; a
            // throw from either is reported to `V5.a_2.a` and treated as disabled.
            val codelessSetupEnabled = if (!V5.a_2.b(L_2::class.java)) {
                try {
                    L_2.a.e()
                    L_2.g.a()
                } catch (e: Throwable) {
                    V5.a_2.a(L_2::class.java, e)
                    false
                }
            } else {
                false
            }
            if (codelessEventsEnabled && codelessSetupEnabled) {
                val manager = f_2.a
                if (V5.a_2.b(manager)) {
                    return
                }
                try {
                    // `f_2.h` is set before the task is queued, so any later call returns here
                    // instead of starting a second setup task.
                    if (f_2.h) {
                        return
                    }
                    f_2.h = true
                    v_2.d().execute(CodelessSetupTask(appId, 0))
                } catch (e: Throwable) {
                    V5.a_2.a(manager, e)
                }
            }
        } catch (e: Throwable) {
            // A throw from the checks above is reported under the `f_2` class rather than reaching
            // the caller.
            V5.a_2.a(f_2::class.java, e)
        }
    }

    override fun execute(): Any? {
        // Kind 19 passes `second` as an Iterable to `Uploader.e`; every other kind takes the
        // `Uploader.h` branch and casts `second` to a HashMap.
        return when (kind) {
            19 -> Uploader.e(first as Uploader, second as Iterable<*>)
            else -> Uploader.h(first as Uploader, second as HashMap<*, *>)
        }
    }

    override fun get(): Any? {
        return VersionManager.a(first as Version, second as Version)
    }

    override fun invoke(o: Any?) {
        // Kinds 4 to 14, except 6, go to `A_2` with an `a2.b_2` and an `a2.c_2` listener; kinds 21
        // to 28, except 23, go to `DefaultAnalyticsCollector` with an event time and an
        // AnalyticsListener. Any other kind, including 6 and 23, falls to the DeviceInfo branch.
        when (kind) {
            4 -> A_2.U(first as a2.b_2, second as Q1.I_2, o as a2.c_2)
            5 -> A_2.j0(first as a2.b_2, second as J_2, o as a2.c_2)
            7 -> A_2.l0(first as a2.b_2, second as Q1.f_2, o as a2.c_2)
            8 -> A_2.e0(first as a2.b_2, second as Metadata, o as a2.c_2)
            9 -> A_2.h0(first as a2.b_2, second as X_2, o as a2.c_2)
            10 -> A_2.Y(first as a2.b_2, second as List<*>, o as a2.c_2)
            11 -> A_2.c0(first as a2.b_2, second as Q1.l_2, o as a2.c_2)
            12 -> A_2.f(first as a2.b_2, second as a0_2, o as a2.c_2)
            13 -> A_2.B(first as a2.b_2, second as S1.c_2, o as a2.c_2)
            14 -> A_2.r(first as a2.b_2, second as V_2, o as a2.c_2)
            21 -> DefaultAnalyticsCollector.z(
                first as AnalyticsListener.EventTime,
                second as AudioAttributes,
                o as AnalyticsListener,
            )
            22 -> DefaultAnalyticsCollector.Z(
                first as AnalyticsListener.EventTime,
                second as PlaybackParameters,
                o as AnalyticsListener,
            )
            24 -> DefaultAnalyticsCollector.c0(
                first as AnalyticsListener.EventTime,
                second as CueGroup,
                o as AnalyticsListener,
            )
            25 -> DefaultAnalyticsCollector.D(
                first as AnalyticsListener.EventTime,
                second as Player.Commands,
                o as AnalyticsListener,
            )
            26 -> DefaultAnalyticsCollector.n(
                first as AnalyticsListener.EventTime,
                second as TrackSelectionParameters,
                o as AnalyticsListener,
            )
            27 -> DefaultAnalyticsCollector.g0(
                first as AnalyticsListener.EventTime,
                second as List<*>,
                o as AnalyticsListener,
            )
            28 -> DefaultAnalyticsCollector.T(
                first as AnalyticsListener.EventTime,
                second as Tracks,
                o as AnalyticsListener,
            )
            else -> DefaultAnalyticsCollector.F(
                first as AnalyticsListener.EventTime,
                second as DeviceInfo,
                o as AnalyticsListener,
            )
        }
    }

    override fun onInitializeSuccess() {
        AppLovinWaterfallAppOpenAd.a(first as AppLovinWaterfallAppOpenAd, second as String)
    }

    /**
     * Runs when `first` has been prepared: it applies the speed, restores the chosen quality,
     * loads subtitles, then resumes and starts playback unless an ad is showing or pending. Speed,
     * subtitles and start act on `first`, while track selection and seeking act on
     * `activity.player`.
     */
    override fun onPrepared() {
        val activity = second as PlayerActivity
        val player: IPlayer = first as AliListPlayer
        player.setSpeed(activity.playbackSpeed.toFloat())
        val listPlayer: IPlayer? = activity.player
        if (listPlayer != null && !activity.isCurrentLocked()) {
            val autoQuality = activity.getString(StringResources.player_quality_auto)
            val mediaInfo = listPlayer.mediaInfo
            val tracks = QualityHelper.videoTracks(mediaInfo?.trackInfos)
            // With no video tracks the stored label has nothing to match, so track -1 is selected
            // and the label is reset to the auto text and pushed to the page adapter.
            if (tracks.isEmpty()) {
                listPlayer.selectTrack(-1)
                activity.qualityLabel = autoQuality
                activity.pageAdapter.setQualityLabel(activity.qualityLabel)
            } else if (!activity.qualityLabel.equals(autoQuality, ignoreCase = true)) {
                // Labels are compared ignoring case, so a stored label matches a track whose
                // `trackLabel` differs only in letter case; with no match the code falls back to
                // track -1 and the auto label, as in the empty case.
                val track = tracks.firstOrNull {
                    QualityHelper.trackLabel(it).equals(activity.qualityLabel, ignoreCase = true)
                }
                if (track != null) {
                    listPlayer.selectTrack(track.index, true)
                } else {
                    listPlayer.selectTrack(-1)
                    activity.qualityLabel = autoQuality
                    activity.pageAdapter.setQualityLabel(activity.qualityLabel)
                }
            } else {
                listPlayer.selectTrack(-1)
            }
        }
        val subtitleUrl = activity.currentSubtitleUrl
        // The subtitle view is cleared in both branches so earlier text is not kept; an external
        // subtitle is added only for a non-blank URL.
        if (subtitleUrl.isNotBlank()) {
            activity.subtitleView?.clearAll()
            player.addExtSubtitle(subtitleUrl)
        } else {
            activity.subtitleView?.clearAll()
        }
        // While a hot-start ad is showing or an ad is pending, playback is neither resumed nor
        // started, and the adapter is told it is not playing.
        if (!activity.hotStartAdShowing && !activity.adPending) {
            val episode = activity.episodes.getOrNull(activity.currentIndex)
            // A missing episode gives id 0, which never matches because the resume id must be
            // positive.
            val episodeId = episode?.id ?: 0
            if (activity.resumePosition > 0L) {
                val resumeEpisodeId = activity.resumeEpisodeId
                // Resume applies only to the episode it was saved for: resumeEpisodeId 42, current
                // episode 42 and resumePosition 15000 seek to 15000, then both fields are zeroed
                // so the next prepare does not seek again.
                if (resumeEpisodeId > 0 && resumeEpisodeId == episodeId && !activity.isCurrentLocked()) {
                    activity.player!!.seekTo(activity.resumePosition.coerceAtLeast(0L), IPlayer.SeekMode.Inaccurate)
                    activity.resumePosition = 0L
                    activity.resumeEpisodeId = 0
                }
            }
            // state 6: playback completed
            if (activity.isStarted && !activity.isPausedByUser && activity.playerState != 6 && !activity.isCurrentLocked()) {
                player.start()
            }
        } else {
            activity.pageAdapter.setPlaying(false)
        }
    }

    /**
     * Ignores `kind` and forwards the flags to `DefaultAnalyticsCollector.W`, with `first` as the
     * collector and `second` as the player.
     */
    override fun invoke(o: Any?, set: FlagSet) {
        val player = second as Player
        val listener = o as AnalyticsListener
        DefaultAnalyticsCollector.W(first as DefaultAnalyticsCollector, player, listener, set)
    }
}
