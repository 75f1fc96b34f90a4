/*
 * Decides whether the advertising ID may be collected and, if so, starts a background request for
 * it. Building the singleton runs fetchGaid, which first asks isConsentGranted. That decision
 * combines the COPPA and LGPD settings, IAB TCF values from the app's default shared preferences,
 * and a flag from the open response. The result is cached in trackingAllowed for the life of the
 * instance. saveGaid keeps an id and its limit-tracking flag in memory and writes both through
 * PrefsStore.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.mylist.DispatchListener;
import formatting.Concat;
import app.events.TaskRunner;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.openapi.CTGlobalSettings;

/**
 * 获取广告ID
 */
public final class GaidUtil {

    /**
     * Volatile so that the double-checked locking in getInstance publishes the constructed object
     * safely.
     */
    public static volatile GaidUtil instance;

    /**
     * While this is empty, each fetchGaid call with consent starts a new request.
     */
    public String gaid;
    /**
     * Null until isConsentGranted first runs. After that the cached answer is returned, and later
     * settings changes do not alter it on this instance.
     */
    public Boolean trackingAllowed;
    public Boolean limitTracking;

    /**
     * Because the constructor starts the fetch, the first getInstance call can already trigger a
     * consent check and a background request.
     */
    public GaidUtil() {
        fetchGaid();
    }

    public static GaidUtil getInstance() {
        if (instance == null) {
            synchronized (GaidUtil.class) {
                if (instance == null) {
                    instance = new GaidUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The id is stored encoded by StringEncoder. The flag is written under PrefsStore's own fixed
     * key.
     */
    public final void saveGaid(String gaid, boolean lmt) {
        this.gaid = gaid;
        this.limitTracking = lmt;
        PrefsStore.getInstance().putString("Y3Rfa2V5X2dhaWQ=", StringEncoder.encode(gaid));
        PrefsStore.getInstance().putFlag(lmt);
    }

    public final void fetchGaid() {
        if (!isConsentGranted()) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTGaidUtil", "can not get gaid");
            }
            return;
        }
        if (TextUtils.isEmpty(gaid)) {
            // requestGaid starts a new thread running a TaskRunner that carries the context and
            // callback, so fetchGaid returns without waiting.
            requestGaid(DeviceInfo2.getInstance().getContext(), new DispatchListener(this, 5));
        }
    }

    public static void requestGaid(Context context, ResultCallback2 consumer) {
        new Thread(new TaskRunner(20, context, consumer)).start();
    }

    /**
     * When limit ad tracking is on, the id becomes "" before reaching the callback, while lmt is
     * still passed as true. Any exception, including one from AdIdProvider, is printed and the
     * callback is skipped.
     */
    public static void fetchAdvertisingId(Context context, ResultCallback2 consumer) {
        try {
            AdIdInfo info = AdIdProvider.getInfo(context);
            String id = info.id;
            boolean lmt = info.limitAdTrackingEnabled;
            if (CartyLog.isLogEnabled()) {
                Log.i("CTGaidUtil", "getAdvertisingId id:" + id + " lmt：" + lmt);
            }
            if (lmt) {
                id = "";
            }
            if (consumer != null) {
                consumer.onResult(id, lmt);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Checks run in this order. COPPA on means deny. LGPD off means deny. Then the TCF data sets
     * tcfAllow to -1 (no CMP), 0 (allow) or 1 (deny), and the open response settles the -1 case.
     */
    public final boolean isConsentGranted() {
        if (trackingAllowed != null) {
            return trackingAllowed;
        }
        if (CTGlobalSettings.getInstance().isCoppa()) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTGaidUtil", "coppa is true");
            }
            trackingAllowed = false;
            return false;
        }
        if (!CTGlobalSettings.getInstance().isLgpd()) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTGaidUtil", "lgpd is false");
            }
            trackingAllowed = false;
            return false;
        }
        int tcfAllow;
        try {
            // IAB TCF values are read once from the default preferences and then cached
            int cmpSdkId;
            Integer cachedCmpSdkId = TcfConsentParser.cmpSdkId;
            if (cachedCmpSdkId != null) {
                cmpSdkId = cachedCmpSdkId;
            } else {
                if (TextUtils.isEmpty("IABTCF_CmpSdkID")) {
                    cmpSdkId = 0;
                } else {
                    Context context = DeviceInfo2.getInstance().getContext();
                    cmpSdkId = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                            .getInt("IABTCF_CmpSdkID", 0);
                }
                TcfConsentParser.cmpSdkId = cmpSdkId;
            }
            CartyLog.logInfo("IABTCF cmpSdkId:" + cmpSdkId);
            // A missing or non-positive CMP id means no TCF data, so tcfAllow -1 hands the
            // decision to the open-response check below.
            if (cmpSdkId <= 0) {
                tcfAllow = -1;
            } else {
                int gdprApplies;
                Integer cachedGdprApplies = TcfConsentParser.gdprApplies;
                if (cachedGdprApplies != null) {
                    gdprApplies = cachedGdprApplies;
                } else {
                    if (TextUtils.isEmpty("IABTCF_gdprApplies")) {
                        gdprApplies = 0;
                    } else {
                        Context context = DeviceInfo2.getInstance().getContext();
                        gdprApplies = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                                .getInt("IABTCF_gdprApplies", 0);
                    }
                    TcfConsentParser.gdprApplies = gdprApplies;
                }
                CartyLog.logInfo("IABTCF gdprApplies:" + gdprApplies);
                // Any gdprApplies value other than 1 lets TCF allow tracking.
                if (gdprApplies == 1) {
                    String tcString;
                    if (TcfConsentParser.tcStringLoaded) {
                        tcString = TcfConsentParser.tcString;
                    } else {
                        tcString = TcfConsentParser.readString("IABTCF_TCString", null);
                        TcfConsentParser.tcString = tcString;
                        TcfConsentParser.tcStringLoaded = true;
                    }
                    CartyLog.logInfo("IABTCF tcString:" + tcString);
                    // If GDPR applies but no TC string is stored, tracking is denied.
                    if (TextUtils.isEmpty(tcString)) {
                        tcfAllow = 1;
                    } else {
                        String vendorConsents;
                        if (TcfConsentParser.vendorConsentsLoaded) {
                            vendorConsents = TcfConsentParser.vendorConsents;
                        } else {
                            vendorConsents = TcfConsentParser.readString("IABTCF_VendorConsents", "");
                            TcfConsentParser.vendorConsents = vendorConsents;
                            TcfConsentParser.vendorConsentsLoaded = true;
                        }
                        String vendorLegitimateInterests;
                        if (TcfConsentParser.vendorLegitimateInterestsLoaded) {
                            vendorLegitimateInterests = TcfConsentParser.vendorLegitimateInterests;
                        } else {
                            vendorLegitimateInterests = TcfConsentParser.readString("IABTCF_VendorLegitimateInterests", "");
                            TcfConsentParser.vendorLegitimateInterests = vendorLegitimateInterests;
                            TcfConsentParser.vendorLegitimateInterestsLoaded = true;
                        }
                        String purposeConsents;
                        if (TcfConsentParser.purposeConsentsLoaded) {
                            purposeConsents = TcfConsentParser.purposeConsents;
                        } else {
                            purposeConsents = TcfConsentParser.readString("IABTCF_PurposeConsents", null);
                            TcfConsentParser.purposeConsents = purposeConsents;
                            TcfConsentParser.purposeConsentsLoaded = true;
                        }
                        String purposeLegitimateInterests;
                        if (TcfConsentParser.purposeLegitimateInterestsLoaded) {
                            purposeLegitimateInterests = TcfConsentParser.purposeLegitimateInterests;
                        } else {
                            purposeLegitimateInterests = TcfConsentParser.readString("IABTCF_PurposeLegitimateInterests", null);
                            TcfConsentParser.purposeLegitimateInterests = purposeLegitimateInterests;
                            TcfConsentParser.purposeLegitimateInterestsLoaded = true;
                        }
                        CartyLog.logChunked("IABTCF",
                                "vendorConsents:" + vendorConsents +
                                " vendorLegitimate:" + vendorLegitimateInterests +
                                " purposeConsents:" + purposeConsents +
                                " purposeLegitConsents:" + purposeLegitimateInterests);
                        int venderConsent = 0;
                        if (!TextUtils.isEmpty(vendorConsents)) {
                            // Each vendor string is passed to parseTcfDigit, and a result of 1
                            // from either one counts as vendor approval.
                            venderConsent = TcfConsentParser.parseTcfDigit(vendorConsents.toCharArray(), "cartyVendorConsents");
                        }
                        int vendorGranted = 0;
                        if (!TextUtils.isEmpty(vendorLegitimateInterests)) {
                            vendorGranted = TcfConsentParser.parseTcfDigit(vendorLegitimateInterests.toCharArray(), "cartyVendorLegitimate");
                        }
                        // Tracking is allowed if the vendor has consent or legitimate interest, or
                        // if either purpose string contains a '1'. For example, purposeConsents
                        // "0010" allows it, while all-zero purpose strings with no vendor approval
                        // deny it.
                        if (venderConsent == 1 || vendorGranted == 1) {
                            tcfAllow = 0;
                        } else if (!TextUtils.isEmpty(purposeConsents) && purposeConsents.contains("1")) {
                            tcfAllow = 0;
                        } else if (!TextUtils.isEmpty(purposeLegitimateInterests) && purposeLegitimateInterests.contains("1")) {
                            tcfAllow = 0;
                        } else {
                            tcfAllow = 1;
                        }
                    }
                } else {
                    tcfAllow = 0;
                }
            }
        } catch (Throwable tr) {
            // Any failure while reading or parsing TCF data denies tracking.
            tcfAllow = 1;
        }
        int ue = -1;
        CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
        if (openResponse == null) {
            ue = -1;
        } else {
            // ue becomes 1 or 0 from the open response's flag, or stays -1 when no open response
            // exists yet.
            ue = openResponse.isUe() ? 1 : 0;
        }
        if (tcfAllow == -1) {
            String tips = Concat.join(ue, "tcf not support ue:");
            if (CartyLog.isLogEnabled()) {
                Log.i("CTGaidUtil", tips);
            }
            // Without TCF data, ue 1 follows the GDPR setting and ue 0 allows. A missing open
            // response (ue -1) denies, so an open response that arrives later does not change the
            // cached answer.
            if (ue == 1) {
                trackingAllowed = CTGlobalSettings.getInstance().isGdpr();
            } else {
                trackingAllowed = true;
                if (ue == -1) {
                    trackingAllowed = false;
                }
            }
        } else {
            // TCF data was present, so only tcfAllow 0 allows.
            trackingAllowed = tcfAllow == 0;
        }
        return trackingAllowed;
    }

}
