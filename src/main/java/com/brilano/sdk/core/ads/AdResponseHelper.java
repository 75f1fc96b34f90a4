package com.brilano.sdk.core.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Base of the AdMob loader: the reporting and bookkeeping its callbacks (AppOpenCallback,
 * FullScreenListener, RewardedLoadCallback, PaidEventForwarder) hand their events to. The AdMob
 * load and show steps themselves are not in the tree, so no concrete AdMob loader exists and no
 * provider registers one.
 */
public abstract class AdResponseHelper extends BaseLoader {
    /** The AdMob service name, as the callbacks report it. */
    public final ServiceName provider;

    public AdResponseHelper(String moduleName, ServiceName serviceName, String scope, String version) {
        super(moduleName, serviceName, scope, version);
        this.provider = config;
    }

    public final void logEvent(AdConfig kind, String placement, String label) {
        reportMessage(kind, placement, label);
    }

    public final void logError(AdConfig kind, String placement, String event, int code, String message) {
        reportStatusCode(kind, placement, event, code, message);
    }

    /** A failed load: reported as a load result, then retried with backoff. */
    public final void onLoadFailed(Context context, GoogleAdSlot slot, String placement, LoadAdError error, String label) {
        int code = error == null ? 2102 : error.getCode();
        String message = error == null ? label : error.getMessage();
        AdEvents2.reportEvent(slot, provider, false, String.valueOf(code), message);
        onLoadFinished(context, slot, placement, code, message, true);
    }

    /** A shown (or failed) full-screen ad is used up: the slot is cleared and, if asked, refilled. */
    public final void onShowEnded(Context context, GoogleAdSlot slot, String placement, boolean refetch) {
        synchronized (slot) {
            slot.run();
        }
        if (refetch && context != null) {
            startFetch(context, slot, placement, true);
        }
    }

    /** A paid event, already put on the slot by the forwarder, is reported as revenue. */
    public final void reportPaidEvent(GoogleAdSlot slot, String placement, AdValue value) {
        AdEvents2.reportRevenue(placement, slot, provider);
    }

    /** Which network served the ad: the mediation adapter class. */
    public static void applyResponseInfo(ResponseInfo info, GoogleAdSlot slot) {
        if (info == null || slot == null) {
            return;
        }
        synchronized (slot) {
            slot.source = Strings.trimOrEmpty(info.getMediationAdapterClassName());
            slot.extraId = Strings.trimOrEmpty(info.getResponseId());
        }
    }

    public static void logResponseInfo(ResponseInfo info, GoogleAdSlot slot) {
        if (info == null || slot == null) {
            return;
        }
        applyResponseInfo(info, slot);
        Logger2.debug("AdResponseHelper", Strings.typeName(slot.kind) + " served by " + slot.source + " response " + slot.extraId);
    }
}
