/*
 * Handles the result of the SDK's open (init) request started at startTime. A successful body is
 * parsed with Gson into a CTOpenResponse. A parsed response is stored on the manager, clears the
 * SdkConfig caches, is persisted in prefs, and records a type-120 event whose result depends on
 * the response code. HTTP failures and unparsable bodies record the same event type with result 2
 * and a message. Both paths then post EventTask(9) to the main thread. preloadPlacements
 * separately asks PreloadManager to preload every configured placement.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import app.events.EventTask;

import com.google.gson.Gson;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;

import java.util.Set;

public final class OpenCallback extends TrackingCallback {
    public final OpenManager manager;
    public final long startTime;

    public OpenCallback(final OpenManager manager,
                        final long startTime) {
        this.manager = manager;
        this.startTime = startTime;
    }

    @Override
    public final void onFailed(final int code, final String msg) {
        if (CartyLog.isLogEnabled()) {
            Log.e("CTOpenManager", "init failed, code: " + code + ", msg: " + msg);
        }
        // Elapsed milliseconds since the request began, narrowed to int for the event.
        int duration = (int) (System.currentTimeMillis() - startTime);
        String message = "code:" + code + " msg:" + msg;
        // This path does not update the manager's status, so the event carries whatever status an
        // earlier call left.
        int status = this.manager.responseStatus;
        TrackEvent event = new TrackEvent(120);
        event.setResult(2);
        if (!TextUtils.isEmpty(message)) {
            event.setMessage(message);
        }
        event.setCostTime(duration);
        event.setInitStatus(status);
        CTOpenResponse current = OpenManager.getInstance().openResponse;
        // The context comes from the singleton's stored response, which may be from an earlier
        // success or null.
        event.setContext(current == null ? null : current.getContext());
        AdEventTracker.saveEvent(event, "");
        postInitEvent();
    }

    @Override
    public final void onSuccess(final int code, final String body) {
        if (CartyLog.isLogEnabled()) {
            Log.i("CTOpenManager", "init success, responseCode: " + code + ", response: " + body);
        }

        // Gson returns null for a null or empty body and throws on malformed JSON; both leave
        // openResponse null and are routed to onFailed below.
        CTOpenResponse openResponse = null;
        try {
            openResponse = new Gson().fromJson(body, CTOpenResponse.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (openResponse != null) {
            this.manager.openResponse = openResponse;
            // Cleared so values derived from the previous open response are not reused after the
            // new one is stored.
            SdkConfig.cachedConfig = null;
            SdkConfig.cachedSettings = null;
            SdkConfig.cachedEndpoints = null;
            SdkConfig.cachedExtras = null;

            PrefsStore.getInstance().putString("key_ct_open_response", body);
            CartyLog.logChunked("CTOpenManager", "server response:" + body);

            // Set before the event is built, so a parsed response always records status 1.
            this.manager.responseStatus = 1;

            int openCode = openResponse.getCode();
            String errorCode = "";
            int result = 1;
            // A nonzero server code still counts as a parsed response but is reported as a
            // failure; for example, code 3 gives result 2 with the message "code:3".
            if (openCode != 0) {
                errorCode = "code:" + openCode;
                result = 2;
            }
            int duration = (int) (System.currentTimeMillis() - startTime);
            int status = this.manager.responseStatus;
            TrackEvent event = new TrackEvent(120);
            if (result > 0) {
                event.setResult(result);
            }
            if (!TextUtils.isEmpty(errorCode)) {
                event.setMessage(errorCode);
            }
            event.setCostTime(duration);
            event.setInitStatus(status);
            CTOpenResponse current = OpenManager.getInstance().openResponse;
            event.setContext(current != null ? current.getContext() : null);
            AdEventTracker.saveEvent(event, "");
        } else {
            // The HTTP response code is passed through with a fixed parse-error message, so the
            // failure event records both.
            onFailed(code, "response parse error");
        }

        postInitEvent();
    }

    public static void postInitEvent() {
        ThreadManager.getInstance().runOnMainThread(new EventTask(9));
    }

    public static void preloadPlacements() {
        PreloadManager preloadManager = PreloadManager.getInstance();
        // Locks the manager so the placement map is read as one consistent snapshot.
        synchronized (preloadManager) {
            if (preloadManager.placementAdTypes == null ||
                    preloadManager.placementAdTypes.isEmpty()) {
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTPreloadManager", "preload placements is empty");
                }
                return;
            }

            // The catch wraps the whole loop, so a throw while preloading one placement skips the
            // placements after it.
            try {
                Set<String> placements = (Set<String>) preloadManager.placementAdTypes.keySet();
                for (String placement : placements) {
                    Integer type = (Integer) preloadManager.placementAdTypes.get(placement);
                    // A placement mapped to null is preloaded with ad type 0.
                    int adType = type == null ? 0 : type.intValue();
                    preloadManager.preloadAd(adType, placement);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
