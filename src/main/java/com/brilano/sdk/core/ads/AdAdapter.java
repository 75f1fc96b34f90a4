/*
 * Connects the ATInterstitial, ATSplashAd and ATRewardVideoAd classes to the BaseLoader lifecycle,
 * keeping per-placement state in a MultiAdSlot. Loading happens in three overrides: startLoad
 * builds an interstitial, unload builds a splash ad and dismissLoad builds a rewarded video. Each
 * one checks the slot name, reports an event, stores the new ad on the slot under its lock and
 * then calls load. onResult marks the slot pending and keeps a string and a listener on it. The
 * three show methods then display the stored ad; when it is missing or showing throws, they notify
 * the listener and start a new fetch. The static helpers read or clear the kept string and
 * listener under the slot's monitor.
 */
package com.brilano.sdk.core.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.interstitial.api.ATInterstitial;
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd;
import com.brilano.sdk.splashad.api.ATSplashAd;

public final class AdAdapter extends BaseLoader {
    /**
     * Always 0. SdkInitializer.getMetrics reads it, and because it is not a compile-time constant,
     * that read makes this class's static initializer run.
     */
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
        StringDecoder.decodeEntry(-288232432285527400L);
    }

    public AdAdapter() {
        // Passes BaseLoader a StringDecoder string, the shared PLATFORM service name and two more
        // StringDecoder strings. The first string is the same tag that the warning in isReady
        // uses.
        super(StringDecoder.decodeEntry(-288232432285527400L), SdkInitializer.PLATFORM, StringDecoder.decodeEntry(36661363934656937L), StringDecoder.decodeEntry(-246663064927764858L));
    }

    @Override
    public final AdTask createEntry(AdConfig kind, String placementId) {
        // Every slot this loader creates is a MultiAdSlot, so the other overrides cast AdTask to
        // it without checking.
        return new MultiAdSlot(kind, placementId);
    }

    @Override
    public final void startLoad(Context context, AdTask request2, String placementId) {
        final MultiAdSlot request = (MultiAdSlot) request2;
        // An empty slot name leaves nothing to load. The load ends at once through onLoadFinished
        // with code 2104 and false, and no ad object is created.
        if (TextUtils.isEmpty(request.name)) {
            onLoadFinished(context, request, placementId, 2104, StringDecoder.decodeEntry(-4462206233120144440L), false);
            return;
        }
        reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-600310335170980662L), placementId, request.kind, StringDecoder.decodeEntry(5406477931771945003L) + request.name);
        ATInterstitial interstitial = new ATInterstitial(context, request.name);
        // The callback receives the loader, slot, ad, placement and context so it can report the
        // load outcome back to this loader.
        interstitial.setAdListener(new InterstitialAdCallback(this, request, interstitial, placementId, context));
        // The ad is published under the slot's monitor, which the show methods also take to read
        // it. It is stored before load is called, so the slot already holds it when load's
        // callbacks run.
        synchronized (request) {
            request.interstitialAd = interstitial;
        }
        interstitial.load(context);
    }

    @Override
    public final void unload(Context context, AdTask request2, String placementId) {
        final MultiAdSlot request = (MultiAdSlot) request2;
        if (TextUtils.isEmpty(request.name)) {
            onLoadFinished(context, request, placementId, 2104, StringDecoder.decodeEntry(-2404848131588450846L), false);
            return;
        }
        reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-600310335170980662L), placementId, request.kind, StringDecoder.decodeEntry(5406477931771945003L) + request.name);
        // One-element arrays let the callback, which has to exist before the ATSplashAd it is
        // passed to, share a flag and later reach that ad once it is put into recordBox.
        final boolean[] split = new boolean[1];
        final ATSplashAd[] recordBox = new ATSplashAd[1];
        ATSplashAd splashAd = new ATSplashAd(context, request.name, new SplashAdCallback(this, request, split, recordBox, placementId, context));
        recordBox[0] = splashAd;
        synchronized (request) {
            request.splashAd = splashAd;
        }
        splashAd.loadAd();
    }

    @Override
    public final void onResult(AdTask request2, String listener2, ListenerWrapper extra) {
        final MultiAdSlot request = (MultiAdSlot) request2;
        // Arms the slot for a show: pending is set, the string goes to adUnitId for consumeExtra
        // and getExtraOrDefault, and the listener goes to getPendingResult and takePendingResult.
        request.pending = true;
        request.adUnitId = listener2;
        request.listener = extra;
    }

    @Override
    public final boolean isReady(AdTask request2) {
        final MultiAdSlot request = (MultiAdSlot) request2;
        // The slot's own readiness check runs first. Only then is the ad object for the slot's
        // kind asked, and any other kind returns false.
        if (!request.isReady()) {
            return false;
        }
        try {
            switch (request.kind) {
                case REWARDED:
                    ATRewardVideoAd rewardedAd = request.rewardVideoAd;
                    if (rewardedAd == null || !rewardedAd.isAdReady()) return false;
                    break;
                case INTERSTITIAL:
                    ATInterstitial interstitialAd = request.interstitialAd;
                    if (interstitialAd == null || !interstitialAd.isAdReady()) return false;
                    break;
                case SPLASH:
                    ATSplashAd splashAd = request.splashAd;
                    if (splashAd == null) return false;
                    if (!splashAd.isAdReady()) return false;
                    break;
                default:
                    return false;
            }
        } catch (Throwable throwable) {
            Logger2.warn(StringDecoder.decodeEntry(-288232432285527400L), StringDecoder.decodeEntry(-2604033250566535970L) + request.kind + StringDecoder.decodeEntry(1577168603238541704L) + throwable.getMessage());
            return false;
        }
        long loadedAt = request.loadedAt;
        int expireSeconds = AppConfig.DEFAULT_EXPIRE_SECONDS;
        // The freshness window is intervalSec from the synced config, in milliseconds, and 1000L
        // keeps the product in long. Zero or less disables expiry, and a slot with no load time is
        // stale. For example, 1800 gives 1,800,000 ms, so an ad loaded 1,799,999 ms ago is ready
        // and one loaded 1,800,000 ms ago is not.
        long expireMillis = ConfigManager.manager.getConfig().intervalSec * 1000L;
        if (expireMillis <= 0L) return true;
        if (loadedAt <= 0L) return false;
        return System.currentTimeMillis() - loadedAt < expireMillis;
    }

    @Override
    public final void dismissLoad(Context context, AdTask request2, String placementId) {
        final MultiAdSlot request = (MultiAdSlot) request2;
        if (TextUtils.isEmpty(request.name)) {
            onLoadFinished(context, request, placementId, 2104, StringDecoder.decodeEntry(-6332704536087748337L), false);
            return;
        }
        reportEvent(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(-600310335170980662L), placementId, request.kind, StringDecoder.decodeEntry(5406477931771945003L) + request.name);
        // Same steps as startLoad, but for a rewarded video ad.
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(context, request.name);
        rewardVideoAd.setAdListener(new RewardVideoAdCallback(this, request, rewardVideoAd, placementId, context));
        synchronized (request) {
            request.rewardVideoAd = rewardVideoAd;
        }
        rewardVideoAd.load(context);
    }

    @Override
    public final void hideInActivity(Activity activity, String placementId, AdTask request2, ListenerWrapper extra) {
        final MultiAdSlot request = (MultiAdSlot) request2;

        ATSplashAd splashAd;
        synchronized (request) {
            splashAd = request.splashAd;
        }
        // With no stored splash ad, or one that is not ready, the pending request is cancelled,
        // the listener gets an error, and a new load starts with the application context rather
        // than the Activity.
        if (splashAd == null || !splashAd.isAdReady()) {
            synchronized (request) {
                request.cancelPending();
            }
            AdEvents2.notifyError(extra, placementId, request.kind, StringDecoder.decodeEntry(-5488778519603637412L));
            startFetch(activity.getApplicationContext(), request, placementId, true);
            return;
        }
        reportEvent(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(1142851463916896087L), placementId, request.kind, StringDecoder.decodeEntry(8436661664444086202L) + Strings.formatNumber(request.getRatio()));
        // The splash is shown in a new FrameLayout added to the Activity's content view. If that
        // view is missing, the show fails and pending is reset, but no new fetch is started.
        ViewGroup decorView = activity.findViewById(android.R.id.content);
        if (decorView == null) {
            AdEvents2.notifyError(extra, placementId, request.kind, StringDecoder.decodeEntry(-1751933230956975812L));
            resetPending(request);
            return;
        }
        FrameLayout container = new FrameLayout(activity);
        // -1 in both directions is MATCH_PARENT, so the container covers the whole content view.
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        decorView.addView(container);
        // Recorded on the slot before show, so the container is set even if show throws.
        request.container = container;
        try {
            splashAd.show(activity, container);
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            // In the report, a null throwable message is replaced by a fixed StringDecoder string,
            // but the listener receives the raw message, which may be null.
            reportError(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(5267761441705317030L), placementId, request.kind, StringDecoder.decodeEntry(1051499927677257841L) + (message == null ? StringDecoder.decodeEntry(-1166397803181037274L) : message));
            AdEvents2.notifyError(extra, placementId, request.kind, message);
            resetPending(request);
            startFetch(activity.getApplicationContext(), request, placementId, true);
        }
    }

    @Override
    public final void showInActivity(Activity activity, String placementId, AdTask request2, ListenerWrapper extra) {
        final MultiAdSlot request = (MultiAdSlot) request2;

        ATInterstitial interstitialAd;
        synchronized (request) {
            interstitialAd = request.interstitialAd;
        }
        // Same not-ready handling as hideInActivity: cancel pending, notify the error, then fetch
        // again.
        if (interstitialAd == null || !interstitialAd.isAdReady()) {
            synchronized (request) {
                request.cancelPending();
            }
            AdEvents2.notifyError(extra, placementId, request.kind, StringDecoder.decodeEntry(-3665559370165039752L));
            startFetch(activity.getApplicationContext(), request, placementId, true);
            return;
        }
        reportEvent(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(1142851463916896087L), placementId, request.kind, StringDecoder.decodeEntry(8436661664444086202L) + Strings.formatNumber(request.getRatio()));
        try {
            interstitialAd.show(activity);
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            reportError(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(5267761441705317030L), placementId, request.kind, StringDecoder.decodeEntry(1051499927677257841L) + (message == null ? StringDecoder.decodeEntry(-1166397803181037274L) : message));
            AdEvents2.notifyError(extra, placementId, request.kind, message);
            resetPending(request);
            startFetch(activity.getApplicationContext(), request, placementId, true);
        }
    }

    @Override
    public final void displayInActivity(Activity activity, String placementId, AdTask request2, ListenerWrapper extra) {
        final MultiAdSlot request = (MultiAdSlot) request2;

        ATRewardVideoAd rewardVideoAd;
        synchronized (request) {
            rewardVideoAd = request.rewardVideoAd;
        }
        // Same not-ready handling as the other two show methods, for the rewarded video ad.
        if (rewardVideoAd == null || !rewardVideoAd.isAdReady()) {
            synchronized (request) {
                request.cancelPending();
            }
            AdEvents2.notifyError(extra, placementId, request.kind, StringDecoder.decodeEntry(7383283562339109313L));
            startFetch(activity.getApplicationContext(), request, placementId, true);
            return;
        }
        reportEvent(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(1142851463916896087L), placementId, request.kind, StringDecoder.decodeEntry(8436661664444086202L) + Strings.formatNumber(request.getRatio()));
        try {
            rewardVideoAd.show(activity);
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            reportError(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(5267761441705317030L), placementId, request.kind, StringDecoder.decodeEntry(1051499927677257841L) + (message == null ? StringDecoder.decodeEntry(-1166397803181037274L) : message));
            AdEvents2.notifyError(extra, placementId, request.kind, message);
            resetPending(request);
            startFetch(activity.getApplicationContext(), request, placementId, true);
        }
    }

    /**
     * Reads and clears adUnitId in one locked step, so two callers cannot both receive the same
     * value. An empty value falls back to placementId, and a null placementId falls back to the
     * same StringDecoder default that the clear writes.
     */
    public static String consumeExtra(MultiAdSlot request, String placementId) {
        synchronized (request) {
            String value = request.adUnitId;
            request.adUnitId = StringDecoder.decodeEntry(-1166397803181037274L);
            return TextUtils.isEmpty(value) ? (placementId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : placementId) : value;
        }
    }

    /**
     * Reads the listener without clearing it; takePendingResult is the version that removes it.
     */
    public static AdCallback getPendingResult(MultiAdSlot request) {
        synchronized (request) {
            return request.listener;
        }
    }

    /**
     * Removes and returns the listener in one locked step, so among callers of this method only
     * one receives it.
     */
    public static AdCallback takePendingResult(MultiAdSlot request) {
        synchronized (request) {
            ListenerWrapper callback = request.listener;
            request.listener = null;
            return callback;
        }
    }

    /**
     * Undoes onResult by clearing the kept string and listener and dropping the pending flag, all
     * under the slot's lock.
     */
    public static void resetPending(MultiAdSlot request) {
        synchronized (request) {
            request.adUnitId = StringDecoder.decodeEntry(-1166397803181037274L);
            request.listener = null;
            request.pending = false;
        }
    }

    /**
     * Unlike consumeExtra, this leaves adUnitId in place. The lock covers only the read of the
     * slot.
     */
    public static String getExtraOrDefault(MultiAdSlot request, String fallback) {
        synchronized (request) {
            if (!TextUtils.isEmpty(request.adUnitId)) return request.adUnitId;
        }
        return fallback == null ? StringDecoder.decodeEntry(-1166397803181037274L) : fallback;
    }

    /**
     * Turns an AdError's string code into an int; for example, "3001" gives 3001. A null error, an
     * empty code or a non-numeric code such as "abc" gives fallback.
     */
    public static int parseErrorCode(AdError error, int fallback) {
        if (error == null || TextUtils.isEmpty(error.getCode())) return fallback;
        try {
            return Integer.parseInt(error.getCode());
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }
}
