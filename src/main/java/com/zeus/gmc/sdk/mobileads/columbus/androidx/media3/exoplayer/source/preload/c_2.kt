/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores a target object
 * Y and an integer X, and run() casts Y to the type that X calls for and performs that action.
 * Each caller must pair the integer with a target of the matching type, since a mismatch only
 * shows up as a ClassCastException when run() executes. run() holds no state of its own, so
 * anything it reads or writes belongs to the target, and only branches 1 and 22 take a lock.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload

import collections.AdCallbackBase
import collections.PlayerViewModel

import analytics2.EventTracker

import cn.thinkingdata.analytics.TDAnalytics

import app.text.MultiActionReceiver

import activity.ActivityTask
import activity.BottomSheet

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.i_2
import com.zeus.gmc.sdk.mobileads.layout.task.LayoutTask
import com.zeus.gmc.sdk.mobileads.layout.task.ViewTask
import com.zeus.gmc.sdk.mobileads.layout.widget.HomeLayouts
import com.zeus.gmc.sdk.mobileads.layout.widget.ScrollRunnable
import com.zeus.gmc.sdk.mobileads.layout.widget.WidgetTask

import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.util.Assertions
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.G_2
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.media3.exoplayer.drm.d_2
import io.bidmachine.media3.exoplayer.drm.h_2
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper.Callback
import io.bidmachine.media3.exoplayer.o_2
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.r_2
import io.bidmachine.media3.exoplayer.v0_2
import io.bidmachine.media3.exoplayer.video.PlaybackVideoGraphWrapper
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.exoplayer.w0_2
import io.bidmachine.media3.ui.DefaultTimeBar
import io.bidmachine.media3.ui.PlayerControlView

import json.JsonConverter

import sync.PendingTaskCounter

/**
 * Runs one of several deferred actions on [Y], selected by [X].
 */
class c_2(@JvmField val Y: Any, @JvmField val X: Int) : Runnable {
    override fun run() {
        // The branch is chosen only by X; any value outside 0 to 28, including a negative one,
        // takes the final PlayerControlView branch.
        when (X) {
            0 -> DefaultPreloadManager.h(Y as DefaultPreloadManager)
            1 -> {
                val counter = Y as PendingTaskCounter
                // Completes once the last pending task is done; going below zero is recorded as an error.
                synchronized(counter.lock) {
                    // Once the counter is closed, further runs leave pendingCount untouched.
                    if (!counter.closed) {
                        val pending = --counter.pendingCount
                        // Example: with pendingCount 1, the decrement gives 0 and process() runs;
                        // a second run gives -1 and stores an IllegalStateException instead of
                        // processing again.
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                val e = IllegalStateException()
                                synchronized(counter.lock) {
                                    counter.pendingException = e
                                }
                            } else {
                                counter.process()
                            }
                        }
                    }
                }
            }
            2 -> {
                val superJson = JsonConverter.fromMap(Y as Map<String, Any?>)
                // An empty map gives an empty JSON object, and then nothing is set or logged.
                if (superJson.length() > 0) {
                    TDAnalytics.setSuperProperties(superJson)
                    // The log lists only the key names, read from the JSON object's key iterator,
                    // and not their values.
                    EventTracker.logSuperProperties("merge AppsFlyer super properties keys=${AdCallbackBase.collect(PlayerViewModel.fromIterator(superJson.keys()))}")
                }
            }
            3 -> {
                val sheet = Y as BottomSheet
                val pending = sheet.pendingAction
                // A null pendingAction means nothing is queued. The action runs before the field
                // is cleared, so if it throws, the field stays set and a later run would try it
                // again.
                if (pending != null) {
                    pending.run()
                    sheet.pendingAction = null
                }
            }
            4 -> ActivityTask.runTask(Y as ActivityTask)
            5 -> (Y as LayoutTask).execute()
            6 -> (Y as ViewTask).execute()
            7 -> (Y as ScrollRunnable).execute()
            8 -> (Y as WidgetTask).execute()
            9 -> (Y as HomeLayouts).execute()
            10 -> InternalGAMAd.d(Y as InternalGAMAd)
            11 -> InternalAd.a(Y as InternalAd)
            12 -> {
                val comp = Y as io.bidmachine.media3.exoplayer.b_2
                if (comp.c.b) {
                    comp.a.onAudioBecomingNoisy()
                }
            }
            13 -> {
                val onwards = Y as o_2
                // The safe call skips unregistering when a is null, but checkNotNull still throws
                // when a is set and b is null.
                onwards.a?.unregisterAudioDeviceCallback(Assertions.checkNotNull(onwards.b))
            }
            14 -> {
                val bridge = Y as r_2
                Assertions.checkNotNull(bridge.a).unregisterControllerCallback(
                    i_2.j(Assertions.checkNotNull(bridge.c))
                )
                // c is cleared between the two unregister calls. The second call reuses bridge.a
                // without a new check because checkNotNull has already passed on it.
                bridge.c = null
                bridge.a.unregisterRouteCallback(
                    i_2.k(Assertions.checkNotNull(bridge.b))
                )
            }
            15 -> {
                val renderer = Y as G_2
                val id = Util.generateAudioSessionIdV21(renderer.d)
                renderer.G.setStateInBackground(id)
            }
            16 -> {
                val factory = (Y as MultiActionReceiver).target as w0_2
                if (factory.e != null) {
                    val handler = factory.c
                    handler.setStateInBackground(factory.a((handler.get() as v0_2).a))
                }
            }
            17 -> DefaultAnalyticsCollector.s(Y as DefaultAnalyticsCollector)
            18 -> DefaultAudioSink.c(Y as DefaultAudioSink)
            19 -> {
                val session = Y as h_2
                // Z is set only after the release and the removal from
                // preacquiredSessionReferences, so repeated runs release and remove the session
                // once.
                if (!session.Z) {
                    session.Y?.release(session.X)
                    session.e0.preacquiredSessionReferences.remove(session)
                    session.Z = true
                }
            }
            20 -> (Y as d_2).release(null)
            21 -> (Y as Callback).onPrepared()
            22 -> {
                val callback = Y as io.bidmachine.media3.exoplayer.mediacodec.d_2
                // This is the same countdown as branch 1, applied to this target's fields: l is
                // decremented under the monitor of a, m stops any further decrements, n receives
                // the IllegalStateException when l goes negative, and a() runs only when l reaches
                // exactly zero.
                synchronized(callback.a) {
                    if (!callback.m) {
                        val pending = --callback.l
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                val e = IllegalStateException()
                                synchronized(callback.a) {
                                    callback.n = e
                                }
                            } else {
                                callback.a()
                            }
                        }
                    }
                }
            }
            23 -> DownloadHelper.c(Y as DownloadHelper)
            24 -> (Y as io.bidmachine.media3.exoplayer.offline.m).a()
            // This branch takes the same target type as branch 0 but calls a different static
            // method, g instead of h, so the integers 0 and 25 are not interchangeable.
            25 -> io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager.g(Y as io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager)
            26 -> PlaybackVideoGraphWrapper.b(Y as PlaybackVideoGraphWrapper)
            27 -> SphericalGLSurfaceView.a(Y as SphericalGLSurfaceView)
            28 -> DefaultTimeBar.a(Y as DefaultTimeBar)
            else -> PlayerControlView.a(Y as PlayerControlView)
        }
    }
}
