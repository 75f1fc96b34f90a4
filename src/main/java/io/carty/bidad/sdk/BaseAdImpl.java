/*
 * Shared base for a loaded bid ad. The constructor copies the bid, config and event tracker from
 * the loader, and subclasses supply onPrepare, getFormat and getAdInfo, while this class drives
 * showing, impression counting, clicks and teardown. A show is gated by canShow. handleExpose then
 * either records the impression at once or schedules delayed checks through postShowDelayed.
 * checkAndShow measures the container with isSufficientlyVisible and isCovered against the
 * config's expected size, share and dwell count, and reschedules itself until the count is
 * reached. recordImpression and handleClick notify the listener in listenerHolder and fire the
 * tracking URLs, and destroy cancels the pending task and unregisters from the activity monitor.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import events.DelayedShowTask;
import io.carty.bidad.sdk.internal.FrequencyManager;
import io.carty.bidad.sdk.internal.network.api.CTBidResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdConfInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.CTBaseAd;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAdImpl extends AdBase {

    /**
     * While true, postShowDelayed schedules nothing, so no further visibility checks are queued.
     */
    public boolean checkPending;
    public String placementId;
    public final CTAdRequest request;

    public boolean expiryChecked;
    public boolean mute;

    public boolean sldClickEnabled = false;
    public final CTBidResponse bidResponse;
    public final CTPayloadInfo.SeatBid.Bid bid;
    public final CTAdConfInfo confInfo;
    public final int effectiveTime;
    /**
     * Number of checks so far in which the container passed the visibility and cover tests; it is
     * compared with effectiveTime and never reset by a failed check, so passing checks need not be
     * consecutive.
     */
    public int retryCount;
    public final String requestId;
    public final boolean biddingEnabled;
    public final boolean ready;
    public final AdEventTracker reporter;
    public final JsonObject payloadJson;
    public final String admString;
    public final String logTag;
    /**
     * Delayed show tasks keyed by requestId, guarded by synchronized (this) in postShowDelayed and
     * destroy, so destroy can remove the queued runnable from the main handler.
     */
    public final HashMap<String, Runnable> pendingTasks;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final CTBaseAd baseAd;
    public MorePopupWindow advertiserPopup;
    public AdEventContext listenerHolder;
    public AdHandle adHandle;

    public BaseAdImpl wrappedAd;
    /**
     * readRequest runs first because placementId is only set there and is passed to baseAd below;
     * a null request leaves placementId null and mute false.
     */
    public BaseAdImpl(AbstractAdLoader loader, String requestId, CTAdRequest request) {
        this.requestId = requestId;
        this.request = request;
        readRequest(request);
        bidResponse = loader.bidResponse;
        bid = loader.bid;
        confInfo = loader.adConf;
        payloadJson = loader.responseContext;
        reporter = loader.eventTracker;
        biddingEnabled = loader.directReady;
        ready = loader.noResourceUrl;
        admString = loader.admString;
        logTag = loader.logTag;

        if (confInfo != null) {
            // Slide clicks are enabled only when the config value is exactly 1.
            sldClickEnabled = confInfo.getSld_clk() == 1;
        }

        // With no config the dwell count is 0, so the first passing check in checkAndShow already
        // reaches it.
        effectiveTime = confInfo != null ? confInfo.getEf_time() : 0;
        pendingTasks = new HashMap<>();

        baseAd = new CTBaseAd();

        baseAd.setPlacementId(placementId);
        baseAd.setRequestId(requestId);
        if (bid != null) {
            double price = 0;
            try {
                price = Double.parseDouble(String.valueOf(bid.getPrice()));
            } catch (Throwable e) {
                e.printStackTrace();
                price = bid.getPrice();
            }
            baseAd.setEcpm(price);

        }
    }


    public abstract void onPrepare();


    public void onBindView(ViewGroup view, List<View> clickViews, boolean sldEnabled) {

    }

    public abstract int getFormat();

    /**
     * Expired ads trigger a supplemental preload for the placement and fail with code 24, and a
     * placement at its impression limit fails with code 3. Both go through onFailed, so the
     * listener gets an error and loss and error tracking are sent.
     */
    public final boolean canShow() {
        if (AdViewUtil.isAdExpired(bid)) {
            PreloadManager.getInstance().preloadSupplemental(placementId, getFormat() , logTag , "showAd");
            onFailed("ad is expired", 24, "900");
            return false;
        }
        if (FrequencyManager.getInstance().isPlacementImpLimit(placementId, confInfo, logTag)) {
            onFailed("placement imp limit", 3, "900");
            return false;
        }

        return true;
    }

    public final void checkAndShow(ViewGroup view) {
        // The && binds tighter than ||: a config whose ef_check is not 1 skips the visible-area
        // test, while ef_check of 1 or a missing config requires isSufficientlyVisible. The
        // container must also not be covered.
        if ((confInfo != null && confInfo.getEf_check() != 1 || isSufficientlyVisible(view)) && !isCovered(view)) {
            retryCount++;
            // With ef_time 2, the first passing check raises retryCount to 1 and reschedules, and
            // the second raises it to 2 and records the impression.
            if (retryCount >= effectiveTime) {
                recordImpression(view);
                return;
            }
        }
        // Reached on every failed check and on passes below the dwell count, so checking goes on
        // until the impression is recorded, checkPending is set, or destroy removes the task.
        postShowDelayed(view);

    }

    /**
     * Marks the ad shown, remembers the activity on top at impression time for the advertiser
     * popup and registers this ad with the lifecycle monitor, notifies the listener, counts the
     * impression toward the frequency cap, fires companion, impression and win tracking, then
     * preloads a supplemental ad for the placement.
     */
    public void recordImpression(ViewGroup adContainer) {
        shown.set(true);
        SoftReference activityReference = ActivityLifecycleMonitor.getInstance().currentActivity;
        Activity activity;
        if (activityReference != null) {
            activity = (Activity) activityReference.get();
            Log.i("ActivityLifecycleMonitor", "getTopStackActivity mCurrentActivity:" + activity);
        } else {
            activity = null;
        }
        // activityRef and activityClassName keep their previous values when no current activity is
        // known.
        if (activity != null) {
            activityRef = new SoftReference<>(activity);
            activityClassName = activity.getClass().getName();
            ActivityLifecycleMonitor monitor = ActivityLifecycleMonitor.getInstance();
            Log.i("ActivityLifecycleMonitor", "register listener:" + this);
            monitor.activities.add(this);
        }

        String log = logTag + " impressionActivityClassName:" + activityClassName;
        if (CartyLog.isLogEnabled()) {
            Log.i("CTBaseAdImpl", log);
        }

        if (listenerHolder != null) {
            CartyLog.logInfoDetail(listenerHolder.tag + " onAdImpression", listenerHolder.logText);
            if (listenerHolder.listener != null) {
                listenerHolder.listener.onShown(listenerHolder.baseAd);
            }
        }
        FrequencyManager.getInstance().recordImp(placementId, confInfo, logTag);
        //impression tracking for video companion
        VastTrackingUtils.getInstance().sendCompanionImpNotifications(getAdInfo());

        //impression tracking
        AdInfo2 adInfo = getAdInfo();
        UrlTrackingUtils.sendImpressionNotification(bid, adInfo, reporter, getAdInfo() == null ? "" : getAdInfoParam());

        //win tracking
        UrlTrackingUtils.sendWinNotification(bid);

        PreloadManager.getInstance().preloadSupplemental(placementId, getFormat(), logTag, "impression");
    }

    @Override
    public void destroy() {

        if (CartyLog.isLogEnabled()) {
            Log.i("CTBaseAdImpl", logTag + " destroy");
        }

        // Clearing the holder stops any later impression, click or error callback from reaching
        // the app listener.
        listenerHolder = null;
        //Clear the timed task in the queue
        synchronized (this) {
            if (!TextUtils.isEmpty(requestId)) {
                Runnable task = pendingTasks.get(requestId);
                if (task != null) {
                    ThreadManager.getInstance().mainHandler.removeCallbacks(task);
                }
                pendingTasks.remove(requestId);
            }
        }
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitor.getInstance();
        Log.i("ActivityLifecycleMonitor", "unregister listener:" + this);
        if (monitor.activities.contains(this)) {
            monitor.activities.remove(this);
        }
    }

    /**
     * Runs its body only on the first call for this ad. An expired ad does nothing. A missing
     * config, or one with no ef_check of 1, a zero area share and a zero dwell time, records the
     * impression at once; any other config starts the delayed checks.
     */
    public final void handleExpose(ViewGroup view) {
        if (!expiryChecked) {
            expiryChecked = true;

            if (AdViewUtil.isAdExpired(bid)) {
                return;
            }
            if (confInfo == null || confInfo.getEf_check() != 1 && confInfo.getEf_ratio() == 0 && confInfo.getEf_time() == 0) {
                recordImpression(view);
            } else {
                postShowDelayed(view);
            }
        }

    }

    /**
     * Expected ad width in pixels, converted from the config's dp value; 0 without a config, which
     * makes isSufficientlyVisible return false.
     */
    public int getVisibleWidth() {
        if (confInfo != null) {
            int  w = DimenUtil.dpToPx(DeviceInfo2.getInstance().getContext(), confInfo.getW());
            String  log = "checkVisible w:" + w;

            if(CartyLog.isLogEnabled()){
                Log.i("CTBaseAdImpl", log);
            }

            return w;
        }
        return 0;
    }


    /**
     * Expected ad height in pixels, converted from the config's dp value; 0 without a config.
     */
    public int getVisibleHeight() {
        if (confInfo != null) {
            int h = DimenUtil.dpToPx(DeviceInfo2.getInstance().getContext(), confInfo.getH());

            String log = "checkVisible h:" + h;
            if(CartyLog.isLogEnabled()){
                Log.i("CTBaseAdImpl", log);
            }

            return h;
        }

        return 0;
    }

    /**
     * Subclass preparation runs first. The holder then receives baseAd and the tag and text that
     * recordImpression and handleClick log; without a holder nothing is wired.
     */
    public void prepareAd() {
        onPrepare();
        if (listenerHolder != null) {
            listenerHolder.baseAd = baseAd;

            if (baseAd != null) {
                listenerHolder.logText = " requestId:" + listenerHolder.baseAd.getRequestId() + " placementId:" + listenerHolder.baseAd.getPlacementId();
            }
            listenerHolder.tag = logTag;
        }
    }


    /**
     * Notifies the listener, then fires companion click tracking and the click tracking URLs with
     * the ad info's tracking parameter, or an empty one when there is no ad info.
     */
    public void handleClick() {
        if (listenerHolder != null) {
            CartyLog.logInfoDetail(listenerHolder.tag + " onAdClicked", listenerHolder.logText);
            if (listenerHolder.listener != null) {
                listenerHolder.listener.onClicked(listenerHolder.baseAd);
            }
        }

        //click tracking for vast companion
        VastTrackingUtils.getInstance().sendCompanionClickNotifications(getAdInfo());

        //click tracking
        AdInfo2 adInfo = getAdInfo();
        UrlTrackingUtils.sendClickNotification(bid, adInfo, reporter, getAdInfo() == null ? "" : getAdInfoParam());
    }

    // Reads the tracking parameter of the last fetched ad info; called right after a null check on it
    private String getAdInfoParam() {
        return lastAdInfoParam();
    }

    private String lastAdInfoParam() {
        AdInfo2 adInfo = getAdInfo();
        return adInfo == null ? "" : adInfo.getTrackingParam();
    }


    /**
     * True only when the loader flagged the ad ready and the bid has not expired at the time of
     * the call.
     */
    public boolean isReady() {
        return ready && !AdViewUtil.isAdExpired(bid);
    }

    /**
     * Records event type 291 with the given ecpm when non-empty, then sends the bid's loss
     * notification with reason 5; the extra map is not read.
     */
    public final void onC2SBiddingFailed(String ecpm, Map extra) {

        if (reporter != null) {
            String log = reporter.logTag + " c2sLoss ecpm:" + ecpm + reporter.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", log);
            }
            AdEventRequest event = reporter.createEvent(291);
            if (!TextUtils.isEmpty(ecpm)) {
                event.setEcpm(ecpm);
            }
            AdEventTracker.saveEvent(event, reporter.logTag);
        }
        //tracking: loss notification
        UrlTrackingUtils.sendLossNotification(bid, reporter, 5);
    }

    /**
     * Records event type 290 with the given ecpm when non-empty; unlike the loss path, no URL
     * notification is sent and the extra map is not read.
     */
    public final void onC2SBiddingSuccess(String ecpm, Map extra) {

        if (reporter != null) {
            String log = reporter.logTag + " c2sWin ecpm:" + ecpm + reporter.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", log);
            }
            AdEventRequest event = reporter.createEvent(290);
            if (!TextUtils.isEmpty(ecpm)) {
                event.setEcpm(ecpm);
            }
            AdEventTracker.saveEvent(event, reporter.logTag);
        }

    }


    //read the request data
    public void readRequest(CTAdRequest request) {
        if (request != null) {
            placementId = request.getPlacementId();

            mute = request.isMute();
        }
    }


    /**
     * Returns 1 when the config's atr_rate is 100 or more, otherwise draws 1 to 100 and returns 1
     * only when the draw is below the rate. With rate 30, draws 1 to 29 return 1 and 30 to 100
     * return 0; with no config the rate is 0 and the result is always 0.
     */
    public final int canJump() {
        int rate = confInfo != null ? confInfo.getAtr_rate() : 0;

        if(rate >= 100){
            return 1;
        }

        int random = new Random().nextInt(100) + 1;

        String log = "canJump random:" + random + " ratio:" + rate;
        if(CartyLog.isLogEnabled()){
            Log.i("CTBaseAdImpl", logTag + " " + log);
        }
        if (random >= rate) {
            return 0;
        }
        return 1;
    }

    public abstract AdInfo2 getAdInfo();

    /**
     * Without a config the required share is 50 percent, and a share of 0 or a null view never
     * counts as covered.
     */
    public boolean isCovered(ViewGroup view) {
        int visibleWidth = getVisibleWidth();
        int visibleHeight = getVisibleHeight();
        int ratio;
        if (confInfo != null) {
            ratio = confInfo.getEf_ratio();
        } else {
            ratio = 50;
        }
        boolean covered = false;

        if (ratio != 0 && view != null) {
            String log = "isCover w:" + visibleWidth + " h:" + visibleHeight + " area:" + ratio;
            if(CartyLog.isLogEnabled()){
                Log.i("ImpressionUtil", log);
            }

            if (ratio != 0) {
                Rect r = new Rect();
                boolean isVisible = view.getGlobalVisibleRect(r);

                int height1 = r.bottom - r.top;
                int width1 = r.right - r.left;
                // Area check in percent without division: a 300 by 250 px expected ad with share
                // 50 needs at least 37500 px² of the container visible.
                boolean  checkArea = width1 * height1 * 100 >= visibleWidth * visibleHeight * ratio;
                // Not visible enough on screen counts as covered
                covered = true;
                if (isVisible && checkArea) {
                    covered = false;
                    View fView = view;
                    // Walks up the ancestors; an ancestor that is not VISIBLE hides the ad, and at
                    // each level later children of the parent are checked against the ad's visible
                    // rectangle.
                    while (!covered && fView.getParent() instanceof ViewGroup) {
                        ViewGroup tempView = (ViewGroup) fView.getParent();

                        if (tempView.getVisibility() != View.VISIBLE) {
                            covered = true;
                            break;
                        }
                        int index = 0;
                        while (index < tempView.getChildCount() && tempView.getChildAt(index) != fView) {
                            index++;
                        }
                        // Only siblings drawn above this view can cover it
                        for (int i1 = index + 1; i1 < tempView.getChildCount(); i1++) {
                            Rect r1 = new Rect();
                            view.getGlobalVisibleRect(r1);
                            View brotherView = tempView.getChildAt(i1);
                            if (brotherView != null && brotherView.getVisibility() == View.VISIBLE) {
                                Drawable drawable = brotherView.getBackground();
                                boolean isCover = true;
                                // A ColorDrawable background with alpha 0 is treated as
                                // transparent, and a sibling with no background is skipped.
                                if (drawable instanceof ColorDrawable) {
                                    int alpha = ((ColorDrawable) drawable).getAlpha();
                                    if (alpha == 0) {
                                        isCover = false;
                                    }
                                }
                                if (drawable != null && isCover) {
                                    Rect r2 = new Rect();
                                    brotherView.getGlobalVisibleRect(r2);
                                    boolean intersects = Rect.intersects(r1, r2);
                                    if (intersects) {
                                        //calculate the area of intersection
                                        int height = Math.min(r1.bottom, r2.bottom) - Math.max(r1.top, r2.top);
                                        int width = Math.min(r1.right, r2.right) - Math.max(r1.left, r2.left);
                                        int area = height * width * 100;
                                        // Overlap is compared with the ad's measured size: a 200
                                        // by 100 view with share 50 is covered by an overlap of
                                        // 100 by 100, since 10000 × 100 reaches 20000 × 50.
                                        if (area >= view.getMeasuredHeight() * view.getMeasuredWidth() * ratio) {
                                            covered = true;
                                            break;
                                        }
                                    }
                                }
                            }

                        }

                        fView = tempView;
                    }

                }
            }
        }
        String cover ="isCover:" + covered;
        if(CartyLog.isLogEnabled()){
            Log.i("CTBaseAdImpl", cover);
        }

        return covered;
    }


    /**
     * Reports click start, passes a non-empty URL to JumpActions together with the request,
     * placement, bid and payload, then reports click end with 1 on success and 32 when the jump
     * failed or the URL was empty.
     */
    public final void handleWebView(String url, WebView webView) {

        if (reporter != null) {
            reporter.reportClickStart(0, 0);
        }
        boolean result = false;
        if(!TextUtils.isEmpty(url)){
           result =  JumpActions.onJumpAction(DeviceInfo2.getInstance().getContext(), url , requestId, placementId,bid, payloadJson,webView);
        }

        if (reporter != null) {
            reporter.reportClickEnd(result ? 1 : 32);
        }
    }


    /**
     * Ignored when no holder exists or the listener is null, so the previous listener stays in
     * place.
     */
    public final void setAdListener(ICTAdListener listener) {
        if (listenerHolder != null && listener != null) {
            listenerHolder.listener = listener;
        }

    }


    /**
     * Reports the show end with the code, gives the listener error 30001 carrying the message,
     * sends the loss notification with reason 2 and the error tracking for adError.
     */
    public void onFailed(String message, int code, String adError) {
        if (reporter != null) {
            reporter.reportShowEnd(code, message);
        }
        if (listenerHolder != null) {
            listenerHolder.notifyError(new CTAdError(30001, message));
        }
        //loss notification
        UrlTrackingUtils.sendLossNotification(bid, reporter, 2);

        // error tracking
        UrlTrackingUtils.sendErrorNotification(adError, getAdInfo());
    }


    /**
     * Acts only when the bid carries an about-advertiser link and the activity saved at impression
     * time still exists and is not finishing. The popup is built once and reused.
     */
    public final void showAdvertiserPopup(View view) {
        if (view != null && bid != null && bid.getExt() != null && !TextUtils.isEmpty(bid.getExt().getAboutAdvertiserLink())) {
            //get about advertiser url
            String url = bid.getExt().getAboutAdvertiserLink();
            boolean activityAlive = activityRef != null && activityRef.get() != null && !((Activity) activityRef.get()).isFinishing();
            if (activityAlive) {
                if (advertiserPopup == null) {
                    advertiserPopup = new MorePopupWindow((Context) activityRef.get(), view, new ClickActions(this , url), bid.getExt().getAdvertiserinfo());
                }
                if (!advertiserPopup.isShowing()) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Show below the anchor in the upper half of the screen, above it otherwise
                    if (location[1] < advertiserPopup.screenHeight / 2) {
                        advertiserPopup.showAsDropDown(view);
                        return;
                    }
                    int measuredHeight = advertiserPopup.getContentView().getMeasuredHeight();
                    // The negative y offset moves the popup from below the anchor to directly
                    // above it.
                    advertiserPopup.showAsDropDown(view, 0, -(view.getHeight() + measuredHeight));
                }
            } else {
                if(CartyLog.isLogEnabled()){
                    Log.i("CTBaseAdImpl", logTag + " context not activity can not show more popup");
                }
            }
        }
    }

    /**
     * check whether the ad is visible
     */
    public boolean isSufficientlyVisible(View view) {
        int visibleWidth = getVisibleWidth();
        int visibleHeight = getVisibleHeight();
        int ratio;
        if (confInfo != null) {
            ratio = confInfo.getEf_ratio();
        } else {
            ratio = 50;
        }
        boolean exposed = false;
        try {
            exposed = view.getVisibility() == View.VISIBLE && view.isShown();
            if (exposed) {
                int areaConfig = ratio;
                if (view.getVisibility() != View.VISIBLE) {
                    return false;
                }

                if (view.getParent() == null) {
                    return false;
                }
                Rect rect = new Rect();
                if (view.getGlobalVisibleRect(rect)) {
                    long areaVisible = (long) rect.height() * rect.width();
                    // The visible part must reach the configured share of the expected ad area
                    long areaTotal = (long) visibleWidth * visibleHeight;
                    return areaTotal > 0 && areaVisible * 100 >= areaConfig * areaTotal;
                }
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Schedules a DelayedShowTask on the main handler 1000 ms later and stores it under requestId
     * so destroy can cancel it; a new task replaces the stored one for the same id. Nothing is
     * posted when requestId is empty.
     */
    public final void postShowDelayed(ViewGroup view) {

        if(!checkPending){

            DelayedShowTask task = new DelayedShowTask(16, this,view);

            synchronized (this) {
                if (!TextUtils.isEmpty(requestId)) {
                    ThreadManager.getInstance().mainHandler.postDelayed(task, 1000);
                    pendingTasks.put(requestId, task);
                }
            }
        }
    }
}
