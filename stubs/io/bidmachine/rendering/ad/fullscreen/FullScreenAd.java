/*
 * Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. A full-screen ad's state as its view reports it (loaded, shown, visible, clicks, closed,
 * expired, the last error), handed on to the listener the app sets. The static one-letter methods
 * are the SDK's main-thread accessors for the same events.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;

public class FullScreenAd {
    public interface Listener {
        void onEvent(FullScreenAd ad, String event, Object detail);
    }

    public Listener listener;
    public boolean loaded;
    public boolean shown;
    public boolean visible;
    public boolean closed;
    public boolean expired;
    public int clicks;
    public Error lastError;

    private void emit(String event, Object detail) {
        Listener target = listener;
        if (target != null) {
            target.onEvent(this, event, detail);
        }
    }

    public void g() {
        loaded = true;
        emit("loaded", null);
    }

    public void h() {
        shown = true;
        emit("shown", null);
    }

    public void b() {
        visible = true;
        emit("appeared", null);
    }

    public void d() {
        visible = false;
        emit("disappeared", null);
    }

    public void c() {
        clicks++;
        emit("clicked", null);
    }

    public void e() {
        expired = true;
        emit("expired", null);
    }

    public void processAdClosed() {
        if (closed) {
            return;
        }
        closed = true;
        visible = false;
        emit("closed", null);
    }

    public void notifyAdFailToLoad(Error error) {
        lastError = error;
        emit("fail_to_load", error);
    }

    public void notifyAdFailToShow(Error error) {
        lastError = error;
        emit("fail_to_show", error);
    }

    public void notifyPrivacySheetOpen(PrivacySheetParams params) {
        emit("privacy_sheet", params);
    }

    public void notifyBrokenCreativeEvent(BrokenCreativeEvent event) {
        emit("broken_creative", event);
    }

    public static void m(FullScreenAd ad) {
        ad.g();
    }

    public static void q(FullScreenAd ad) {
        ad.h();
    }

    public static void j(FullScreenAd ad) {
        ad.processAdClosed();
    }

    public static void k(FullScreenAd ad) {
        ad.e();
    }

    public static void h(FullScreenAd ad) {
        ad.d();
    }

    public static void i(FullScreenAd ad) {
        ad.b();
    }

    public static void p(FullScreenAd ad) {
        ad.c();
    }

    public static void n(FullScreenAd ad, Error error) {
        ad.notifyAdFailToLoad(error);
    }

    public static void r(FullScreenAd ad, Error error) {
        ad.notifyAdFailToShow(error);
    }
}
