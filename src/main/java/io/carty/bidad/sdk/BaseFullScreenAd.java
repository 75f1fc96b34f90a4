/*
 * Full screen ad base that reports readiness and launches the full screen activity. isReady
 * combines the loaded flag, bid expiry and, for ad types other than 0, a price match check, and it
 * logs and saves an event on every call. showAd packs the ad's state into a session and stores it
 * in a shared map under the request id. It then starts the activity with that id so the activity
 * can retrieve the session. An ad instance can get past this step only once.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.carty.bidad.sdk.internal.adverts.ui.CTFullScreenAdActivity;
import io.carty.bidad.sdk.internal.network.api.CTBidResponse;
import io.carty.bidad.sdk.openapi.CTAdRequest;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for full screen ads, shown through CTFullScreenAdActivity.
 */
public abstract class BaseFullScreenAd extends BaseAdImpl {

    /**
     * Taken from the loader's tracking info at construction and returned by getAdInfo; when null,
     * isReady skips the flag text check.
     */
    public final AdInfo2 adConfig;
    public final int adType;
    /**
     * Set the first time showAd passes canShow and never reset, so one instance opens the activity
     * at most once.
     */
    public final AtomicBoolean showStarted = new AtomicBoolean(false);

    public BaseFullScreenAd(AbstractAdLoader loader, String keyId, CTAdRequest adRequest, int adType) {
        super(loader, keyId, adRequest);
        this.adType = adType;
        this.adConfig = loader.trackInfo;
    }

    @Override
    public final AdInfo2 getAdInfo() {
        return adConfig;
    }

    @Override
    public final boolean isReady() {

        // An expired bid sends a loss notification with reason 3 on every isReady call, so
        // repeated checks send repeated notices.
        boolean expired = AdViewUtil.isAdExpired(bid);
        if (expired) {
            UrlTrackingUtils.sendLossNotification(bid, reporter, 3);
        }

        // Bidding-enabled ads count as matched without any check; otherwise a non-empty flag text
        // from the ad config decides it.
        boolean priceMatch = biddingEnabled;
        if (!priceMatch && adConfig != null) {
            String flag = adConfig.getFlagText();
            if (!TextUtils.isEmpty(flag)) {
                priceMatch = androidx.appcompat.view.menu.D_2.y(flag);
            }
        }

        // Ready when loaded and not expired; an ad type other than 0 also needs priceMatch
        boolean adReady = ready && !expired && (adType == 0 || priceMatch);

        // Code 1 when ready, 25 when not ready because expired, and 20 otherwise. For example, a
        // loaded, unexpired ad with adType 2 and no price match gives 20.
        int code = adReady ? 1 : (expired ? 25 : 20);

        if (reporter != null) {
            String message = reporter.logTag + " adIsReady code:" + code + reporter.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", message);
            }
            // The code is saved as event 300 whether or not the ad is ready.
            AdEventRequest event = reporter.createEvent(300);
            event.setCode(code);
            AdEventTracker.saveEvent(event, reporter.logTag);
        }

        return adReady;
    }

    public final void showAd(Activity activity) {
        // Show start is reported before the canShow check, so it is recorded even when the show is
        // refused.
        if (reporter != null) {
            reporter.reportShowStart();
        }

        if (!canShow()) {
            return;
        }

        // Show only once
        if (showStarted.compareAndSet(false, true)) {
            AdSession2 entity = new AdSession2();
            entity.request = request;
            entity.adConfig = confInfo;
            CTBidResponse response = bidResponse;
            if (response != null) {
                entity.context = response.getContext();
            }
            entity.loader = adConfig;
            entity.bid = bid;
            entity.eventReporter = reporter;
            entity.adCallback = listenerHolder;
            entity.isClosed = destroyed.get();
            entity.retryCount = adType;
            entity.isShown = biddingEnabled;

            // The activity looks this session up by request id, so it must be stored before the
            // activity starts.
            SessionCache cache = SessionStore.cache;
            cache.map.put(requestId, entity);

            String cacheId = requestId;
            String keyId = placementId;
            Context context = DeviceInfo2.getInstance().getContext();

            Intent intent = new Intent(context, CTFullScreenAdActivity.class);
            intent.putExtra("requestId", cacheId);
            intent.putExtra("placementId", keyId);
            // The context comes from DeviceInfo2, and starting an activity from a context that is
            // not an Activity requires a new task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // A second call reaches this branch and reports failure code 24 with "900" instead of
            // opening another activity.
            onFailed("already show ad", 24, "900");
        }
    }
}
