package io.carty.bidad.sdk;

import android.util.Log;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTBaseAd;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdListener;

import java.util.HashMap;

/**
 * Holds an ad's app listener with the texts its logs carry, and turns the ad's show-time events
 * into listener calls. Formats extend it for their own callbacks (close, reward).
 */
public class AdEventContext {
    public BaseAdImpl ad;
    public ICTAdListener listener;
    public CTBaseAd baseAd;
    public String tag = "";
    public String logText = "";
    public String logPrefix = "";
    public String logTag = "CartySDK";
    public boolean closed;

    public AdEventContext() {
    }

    public AdEventContext(BaseAdImpl ad) {
        this.ad = ad;
        if (ad != null) {
            this.baseAd = ad.baseAd;
            this.tag = ad.logTag;
            this.logPrefix = ad.logTag;
        }
    }

    public void notifyError(CTAdError error) {
        CartyLog.logInfoDetail(tag + " onAdShowFailed", logText + " " + error);
        if (listener != null) {
            listener.onShowFailed(baseAd, error);
        }
    }

    /** Called once when the ad's view goes away; later calls are ignored. */
    public void onAdClosed() {
        if (closed) {
            return;
        }
        closed = true;
        CartyLog.logInfoDetail(tag + " onAdClosed", logText);
        notifyClosed();
    }

    public void notifyClosed() {
        if (ad != null) {
            ad.destroy();
        }
    }

    public void onAdRewarded(HashMap rewards) {
        CartyLog.logInfoDetail(tag + " onAdRewarded", logText + " " + rewards);
    }

    public void onVideoStarted() {
        log("onVideoStarted");
    }

    public void onVideoReady() {
        log("onVideoReady");
    }

    public void onVideoCompleted() {
        log("onVideoCompleted");
    }

    public void onVideoPaused() {
        log("onVideoPaused");
    }

    public void onVideoReleased() {
        log("onVideoReleased");
    }

    private void log(String event) {
        if (CartyLog.isLogEnabled()) {
            Log.i(logTag, tag + " " + event + logText);
        }
    }
}
