/*
 * Turns each step of one ad's life, from load through show, click and close, into an
 * AdEventRequest and passes it to EventUploader. createEvent stamps every event with the current
 * requestId, a placement holding only placementId, and the context taken from the open response
 * when the tracker was made. Each report method then adds its own code, message, coordinates or
 * duration. Timings rely on call order: reportShowStart sets showStartTime for reportCloseAd, and
 * networkLoadStartTime must be set before reportNetworkLoadEnd. Every step is logged under the
 * CTEvent tag when CartyLog logging is on.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTPlacementInfo;

/**
 * a event report tool for ad
 */
public final class AdEventTracker {
    public final String placementId;
    public JsonObject context;
    public String requestId;
    public final String logTag;
    /**
     * Start of the span measured by reportNetworkLoadEnd; nothing in this class assigns it, so it
     * must be set before that call.
     */
    public long networkLoadStartTime = 0;
    /**
     * Set by reportShowStart and read by reportCloseAd to work out how long the ad was on screen.
     */
    public long showStartTime = 0;

    /**
     * Built once in the constructor, so a later change to the public requestId shows up in events
     * but not in log lines.
     */
    public String logSuffix;
    /**
     * Sent as flag 1 or 0 only on the ad-load start, ad-load end, show-end, click-end and
     * other-click events.
     */
    public boolean flagState;

    public AdEventTracker(String placementId, String requestId, String logTag) {
        this.placementId = placementId;
        this.requestId = requestId;
        this.logTag = logTag;
        this.logSuffix = " requestId:" + requestId + " placementId:" + placementId;
        // The context is captured once here, so a later open response does not reach this tracker,
        // and a missing response leaves context null.
        CTOpenResponse response = OpenManager.getInstance().openResponse;
        this.context = (response == null ? null : response.getContext());
    }

    /**
     * Static so any SdkEvent can be stored the same way; the event is serialized to JSON only for
     * the log line and only when logging is on, while EventUploader.save runs in every case.
     */
    public static void saveEvent(SdkEvent event, String tag) {
        if (CartyLog.isLogEnabled()) {
            String logInfo = new StringBuilder().append(tag).append(" saveEvent:")
                .append(new Gson().toJson(event)).toString();
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", logInfo);
            }
        }
        EventUploader.getInstance().save(event);
    }

    public final void reportAdLoadStart() {
        String logInfo = logTag + " adLoadStart" + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        SdkEvent event = createEvent(200);
        event.setFlag(flagState ? 1 : 0);
        saveEvent(event, logTag);
    }

    public final void reportShowStart() {
        String logInfo = logTag + " showStart" + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        showStartTime = System.currentTimeMillis();
        saveEvent(createEvent(400), logTag);
    }

    /**
     * Returns the concrete AdEventRequest so callers can set ad-specific fields such as
     * coordinates or image type before saving.
     */
    public final AdEventRequest createEvent(int eventCode) {
        AdEventRequest request = new AdEventRequest(eventCode);
        request.setRequestId(requestId);
        // A new CTPlacementInfo per event, holding only the placement uid.
        CTPlacementInfo placementInfo = new CTPlacementInfo();
        placementInfo.setPlacement_uid(placementId);
        request.setPlacement(placementInfo);
        request.setContext(context);
        return request;
    }

    public final void reportShowEnd(int errorCode, String errorMsg) {
        String logInfo = logTag + " showEnd code:" + errorCode + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        SdkEvent event = createEvent(410);
        // Codes of 0 or below are left off, so passing 0 adds no code to the event.
        if (errorCode > 0) {
            event.setCode(errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            event.setMessage(errorMsg);
        }
        event.setFlag(flagState ? 1 : 0);
        saveEvent(event, logTag);
    }

    public final void reportAdLoadEnd(int errorCode, int durationMs, String detail) {
        String logInfo = new StringBuilder().append(logTag).append(" adLoadEnd code:")
            .append(errorCode).append(" msg:")
            .append(detail).append(logSuffix).toString();
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        SdkEvent event = createEvent(280);
        event.setFlag(flagState ? 1 : 0);
        if (errorCode > 0) {
            event.setCode(errorCode);
        }
        // A null or empty detail adds no message.
        if (!TextUtils.isEmpty(detail)) {
            event.setMessage(detail);
        }
        event.setDuration(durationMs);
        saveEvent(event, logTag);
    }

    public final void reportClickEnd(int interceptTag) {
        String logInfo = logTag + " clickEnd code:" + interceptTag + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        SdkEvent event = createEvent(510);
        if (interceptTag > 0) {
            event.setCode(interceptTag);
        }
        event.setFlag(flagState ? 1 : 0);
        saveEvent(event, logTag);
    }

    public final void reportCloseAd(float x, float y) {
        String logInfo = logTag + " closeAd x:" + x + " y:" + y + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        AdEventRequest request = createEvent(600);
        request.setXcode(x);
        request.setYcode(y);
        // Needs reportShowStart first; with showStartTime 1000 and now 6000 the duration is 5000
        // ms, cast to int.
        request.setDuration((int) (System.currentTimeMillis() - showStartTime));
        saveEvent(request, logTag);
    }

    public final void reportNetworkLoadEnd(int errorCode, String detail) {
        String logInfo = new StringBuilder().append(logTag).append(" networkLoadEnd code:")
            .append(errorCode).append(" msg:")
            .append(detail).append(logSuffix).toString();
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        SdkEvent event = createEvent(220);
        if (errorCode > 0) {
            event.setCode(errorCode);
        }
        if (!TextUtils.isEmpty(detail)) {
            event.setMessage(detail);
        }
        // For example, networkLoadStartTime 20000 and now 20350 give a duration of 350 ms.
        event.setDuration((int) (System.currentTimeMillis() - networkLoadStartTime));
        saveEvent(event, logTag);
    }

    public final void reportDownloadVideoEnd(int errorCode, String errorMsg, long downloadStartTimestamp) {
        String logInfo = new StringBuilder().append(logTag).append(" downloadVideoEnd code:")
            .append(errorCode).append(" msg:")
            .append(errorMsg).append(logSuffix).toString();
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        SdkEvent event = createEvent(250);
        if (errorCode > 0) {
            event.setCode(errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            event.setMessage(errorMsg);
        }
        // A negative start timestamp skips the duration, so an end can be reported without a
        // measured start.
        if (downloadStartTimestamp >= 0) {
            event.setDuration((int) (System.currentTimeMillis() - downloadStartTimestamp));
        }
        saveEvent(event, logTag);
    }

    public final void reportDownloadImageEnd(
        int errorCode, String errorMsg, int imgType, long downloadStartTimestamp) {
        String logInfo = new StringBuilder().append(logTag).append(" downloadImageEnd code:")
            .append(errorCode).append(" msg:")
            .append(errorMsg).append(" type:").append(imgType).append(logSuffix).toString();
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        AdEventRequest request = createEvent(270);
        if (errorCode > 0) {
            request.setCode(errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            request.setMessage(errorMsg);
        }
        // Only a positive image type is sent.
        if (imgType > 0) {
            request.setImgtype(imgType);
        }
        if (downloadStartTimestamp >= 0) {
            request.setDuration((int) (System.currentTimeMillis() - downloadStartTimestamp));
        }
        saveEvent(request, logTag);
    }

    public final void reportClickStart(float x, float y) {
        String logInfo = logTag + " clickStart x:" + x + " y:" + y + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        AdEventRequest request = createEvent(500);
        request.setXcode(x);
        request.setYcode(y);
        saveEvent(request, logTag);
    }

    public final void reportAutoClick(int interceptTag) {
        String logInfo = logTag + " autoClick tag:" + interceptTag + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        AdEventRequest request = createEvent(511);
        // Unlike reportClickEnd, the tag goes into intercept_tag rather than the event code, and
        // it is sent even when it is 0.
        request.setInterceptTag(interceptTag);
        saveEvent(request, logTag);
    }

    public final void reportOtherClick(float x, float y, String pageId, String moduleId) {
        String logInfo = logTag + " otherClick x:" + x + " y:" + y + " pageid:" + pageId +
            " modid:" + moduleId + logSuffix;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logInfo);
        }

        AdEventRequest request = createEvent(512);
        request.setXcode(x);
        request.setYcode(y);
        request.setModid(moduleId);
        request.setPageid(pageId);
        request.setFlag(flagState ? 1 : 0);
        saveEvent(request, logTag);
    }

    /**
     * Parsing of the bid response finished. Only logged: the parse event (230) itself is sent by
     * the loader when it dispatches the ad, with the type check's result.
     */
    public final void reportParseEnd(int code, String message) {
        // A null message leaves the msg part out of the line.
        if (CartyLog.isLogEnabled()) {
            Log.d("CTEvent", logTag + " parseEnd code:" + code + (message == null ? "" : " msg:" + message) + logSuffix);
        }
    }
}
