/*
 * Forwards events from one stored handler object: the AdViewListener callbacks pass each ad view
 * event on to the matching FullScreenAd method, while g and m act on an l_2 instance. Each method
 * casts handler to the type it needs, so only the methods matching the object given at
 * construction may be called; any other call throws ClassCastException. The no-argument
 * constructor takes its object from P.y_2.D(null), and the thread-factory constructor stores a
 * thread pool.
 */
package app.ads2

import android.os.Handler
import android.os.SystemClock
import android.view.Surface
import app.threads.NamedThreadFactory
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.AdViewListener
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.PrivacySheetParams
import app.ads2.A_2
import app.ads2.l_2
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FullScreenAdListener : A_2, AdViewListener<AdView> {
    @JvmField
    val handler: Any?

    constructor(handler: Any?) {
        this.handler = handler
    }

    constructor() {
        handler = P.y_2.D(null)
    }

    constructor(threadFactory: NamedThreadFactory) {
        // Zero core threads, no upper bound and a SynchronousQueue mean each task goes straight to
        // an idle thread or a new one; threads idle for 60 seconds exit, so an unused pool shrinks
        // to none.
        handler = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    override fun g() {
        val renderer = handler as l_2
        T1.b_2.l(renderer.T1_3)
        val surface: Surface? = renderer.T1_3
        val dispatcher = renderer.I1
        val eventHandler = dispatcher.X as Handler?
        if (eventHandler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The time is read here on the calling thread, so the posted task carries the moment
            // of this call, not of its later run.
            eventHandler.post(O7.a_2(dispatcher, surface, elapsedRealtime, 6))
        }
        // W1 is set even when the dispatcher has no Handler and nothing was posted.
        renderer.W1 = true
    }

    override fun m() {
        (handler as l_2).H0(0, 1)
    }

    //  ----------------------------- AdViewListener -----------------------------
    override fun onAdLoaded(adView: AdView) {
        (handler as FullScreenAd).g()
    }

    override fun onAdShown(adView: AdView) {
        (handler as FullScreenAd).h()
    }

    /**
     * Finishing the ad view is reported to the ad as it being closed.
     */
    override fun onAdFinished(adView: AdView) {
        (handler as FullScreenAd).processAdClosed()
    }

    override fun onOpenPrivacySheet(
        adView: AdView,
        privacySheetParams: PrivacySheetParams
    ) {
        (handler as FullScreenAd).notifyPrivacySheetOpen(privacySheetParams)
    }

    override fun onAdExpired(adView: AdView) {
        (handler as FullScreenAd).e()
    }

    override fun onAdDisappeared(adView: AdView) {
        (handler as FullScreenAd).d()
    }

    override fun onAdAppeared(adView: AdView) {
        (handler as FullScreenAd).b()
    }

    override fun onAdClicked(adView: AdView) {
        (handler as FullScreenAd).c()
    }

    override fun onAdFailToLoad(
        adView: AdView,
        error: Error
    ) {
        (handler as FullScreenAd).notifyAdFailToLoad(error)
    }

    override fun onAdFailToShow(
        adView: AdView,
        error: Error
    ) {
        (handler as FullScreenAd).notifyAdFailToShow(error)
    }

    override fun onBrokenCreativeEvent(
        adView: AdView,
        brokenCreativeEvent: BrokenCreativeEvent
    ) {
        (handler as FullScreenAd).notifyBrokenCreativeEvent(brokenCreativeEvent)
    }
}
