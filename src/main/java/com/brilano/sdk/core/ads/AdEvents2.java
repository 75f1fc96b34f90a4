/*
 * Reports ad lifecycle and revenue events for an AdTask and its ServiceName config, and passes
 * show, click, close and error notices to an AdListenerCallback's IAdListener. reportRevenue is
 * the main path: it builds a JSON payload for AppState.revenueListener, logs a revenue event
 * through Tracker, sends an AppsFlyer ad-revenue record when the provider's network maps to a
 * MediationNetwork, and may add a tracked ad event. The notify methods track through Tracker first
 * and then call the listener. isRevenueMatch supplies the match flag that each tracked ad event
 * carries. All members are static, and nothing is kept between calls.
 */
package com.brilano.sdk.core.ads;

import android.text.TextUtils;

import com.android.chara.ads.api.IAdListener;
import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.jcajce.provider.digest.a_2;
import org.json.JSONObject;

public abstract class AdEvents2 {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        // Runs one StringDecoder lookup as the class loads; its result is not kept.
        StringDecoder.decodeEntry(2019416815000113733L);
    }

    /**
     * 上报广告收益事件。
     */
    public static void reportRevenue(String sceneConfig, AdTask adPayload, ServiceName adTypeConfig) {
        // A null payload reports nothing: no log, listener call, tracked event or AppsFlyer
        // record.
        if (adPayload == null) {
            return;
        }
        Logger2.debug(StringDecoder.decodeEntry(2019416815000113733L), StringDecoder.decodeEntry(-636640571601943106L) + (sceneConfig == null ? StringDecoder.decodeEntry(-1166397803181037274L) : sceneConfig) + StringDecoder.decodeEntry(6434623899976505739L) + Strings.typeName(adPayload.kind) + StringDecoder.decodeEntry(-546536284093960451L) + Strings.itemName(adTypeConfig) + StringDecoder.decodeEntry(1759091610977649946L) + adPayload.revenue + StringDecoder.decodeEntry(-7851020017135075593L) + adPayload.source);
        ProbeProvider provider = AdRegistry.lookup(adTypeConfig);
        // The label is trimmed, so surrounding spaces do not affect the network comparison below.
        String network = provider == null ? StringDecoder.decodeEntry(-1166397803181037274L) : provider.getLabel().trim();
        String scene = sceneConfig == null ? StringDecoder.decodeEntry(-1166397803181037274L) : sceneConfig;
        int initFlag = Tracker.defaultFlag;
        JSONObject object = new JSONObject();
        // The normalized label is compared with three entries to pick TOPON, GOOGLE_ADMOB or
        // CUSTOM_MEDIATION. Any other label leaves the network null, and the JSON then gets the
        // fallback entry instead of a network value.
        String networkName = Strings.normalizeNetwork(network);
        MediationNetwork mediationNetwork;
        if (StringDecoder.decodeEntry(-6281911527983542695L).equals(networkName)) {
            mediationNetwork = MediationNetwork.TOPON;
        } else if (StringDecoder.decodeEntry(-5572555830329546189L).equals(networkName)) {
            mediationNetwork = MediationNetwork.GOOGLE_ADMOB;
        } else if (StringDecoder.decodeEntry(6512038094604557011L).equals(networkName)) {
            mediationNetwork = MediationNetwork.CUSTOM_MEDIATION;
        } else {
            mediationNetwork = null;
        }
        Tracker.putJson(object, StringDecoder.decodeEntry(8184090975642311365L), adPayload.source);
        Tracker.putJson(object, StringDecoder.decodeEntry(-7872275230056338707L),
                mediationNetwork == null ? StringDecoder.decodeEntry(-1166397803181037274L) : mediationNetwork.getValue());
        Tracker.putJson(object, StringDecoder.decodeEntry(4973090058158662385L), adPayload.getDisplayName());
        Tracker.putJson(object, StringDecoder.decodeEntry(3838731862755650862L), Double.valueOf(adPayload.revenue));
        // Unit id, kind name and placement go into the listener JSON here and, below, into the
        // AppsFlyer extra params under the same keys.
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put(StringDecoder.decodeEntry(7404442084206432728L), adPayload.unitId);
        customParams.put(StringDecoder.decodeEntry(-4193062312489803769L), Strings.typeName(adPayload.kind));
        customParams.put(StringDecoder.decodeEntry(2831462232180770491L), adPayload.placement);
        for (Map.Entry<String, Object> entry : customParams.entrySet()) {
            Tracker.putJson(object, entry.getKey(), entry.getValue());
        }
        // Timestamp in epoch milliseconds at report time.
        Tracker.putJson(object, StringDecoder.decodeEntry(-8934720278491823661L), Long.valueOf(System.currentTimeMillis()));
        // With no revenue listener registered, only a warning is logged, and the method continues
        // to the Tracker and AppsFlyer steps.
        RevenueListenerWrapper handler = AppState.revenueListener;
        if (handler == null) {
            String tag = StringDecoder.decodeEntry(2019416815000113733L);
            StringBuilder builder = new StringBuilder();
            a_2.q(-3808807529356263364L, scene, builder);
            Logger2.warn(tag, builder.append(StringDecoder.decodeEntry(6434623899976505739L)).append(Strings.typeName(adPayload.kind)).toString());
        } else {
            try {
                // extraJson is added only on this path, just before the listener sees the object.
                // A throw from put or onRevenue is logged with its message, or the fallback entry,
                // and does not stop the later steps.
                object.put(StringDecoder.decodeEntry(-4081475983956910824L), adPayload.extraJson);
                handler.listener.onRevenue(object);
            } catch (Throwable e) {
                String tag = StringDecoder.decodeEntry(2019416815000113733L);
                StringBuilder builder = new StringBuilder();
                a_2.q(5354654880462406343L, scene, builder);
                StringBuilder builder1 = builder.append(StringDecoder.decodeEntry(6434623899976505739L)).append(Strings.typeName(adPayload.kind))
                        .append(StringDecoder.decodeEntry(-8782795407605775836L));
                String fallback = StringDecoder.decodeEntry(-1166397803181037274L);
                Logger2.warn(tag, builder1.append(!TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : fallback).toString());
            }
        }
        AdRegistry.lookup(adTypeConfig);
        double revenue = adPayload.revenue;
        String currency = adPayload.getDisplayName();
        JSONObject extraJson = adPayload.extraJson;
        // LinkedHashMap keeps revenue before currency in the event params. The currency is the
        // payload's display name, the same value used in the JSON above.
        LinkedHashMap<String, Object> eventParams = new LinkedHashMap<>();
        Tracker.putParam(eventParams, StringDecoder.decodeEntry(4883900398585078330L), Double.valueOf(revenue));
        Tracker.putParam(eventParams, StringDecoder.decodeEntry(-8613211651960374958L), currency);
        Tracker.logEvent(StringDecoder.decodeEntry(8105123376899563194L), eventParams, extraJson);
        // The AppsFlyer record needs a known mediation network, so blank or unmapped labels skip
        // it. Any Throwable here is discarded so the final tracking step still runs.
        if (!Strings.isBlank(network)) {
            try {
                String networkName2 = Strings.normalizeNetwork(network);
                MediationNetwork mediationNetwork2;
                if (StringDecoder.decodeEntry(-6281911527983542695L).equals(networkName2)) {
                    mediationNetwork2 = MediationNetwork.TOPON;
                } else if (StringDecoder.decodeEntry(-5572555830329546189L).equals(networkName2)) {
                    mediationNetwork2 = MediationNetwork.GOOGLE_ADMOB;
                } else if (StringDecoder.decodeEntry(6512038094604557011L).equals(networkName2)) {
                    mediationNetwork2 = MediationNetwork.CUSTOM_MEDIATION;
                } else {
                    mediationNetwork2 = null;
                }
                if (mediationNetwork2 != null) {
                    AppsFlyerLib instance = AppsFlyerLib.getInstance();
                    AFAdRevenueData data = new AFAdRevenueData(adPayload.source, mediationNetwork2, adPayload.getDisplayName(), adPayload.revenue);
                    HashMap<String, Object> additionalParams = new HashMap<>();
                    additionalParams.put(StringDecoder.decodeEntry(7404442084206432728L), adPayload.unitId);
                    additionalParams.put(StringDecoder.decodeEntry(-4193062312489803769L), Strings.typeName(adPayload.kind));
                    additionalParams.put(StringDecoder.decodeEntry(2831462232180770491L), adPayload.placement);
                    AdRevenueLogger.logAdRevenue(instance, data, additionalParams);
                }
            } catch (Throwable e) {
            }
        }
        // A tracked ad event is added here only when the config's provider exists and reports
        // itself optional. It uses the same event entry as notifyShow.
        ProbeProvider provider2 = AdRegistry.lookup(adTypeConfig);
        if (provider2 != null && provider2.isOptional()) {
            String typeName2 = Strings.itemName(adTypeConfig);
            boolean matchResult2 = isRevenueMatch(adTypeConfig, adPayload);
            Tracker.trackAd(StringDecoder.decodeEntry(-2509010517269487163L), sceneConfig, typeName2, matchResult2, adPayload);
        }
    }

    /**
     * 上报广告结果事件。
     */
    public static void reportEvent(AdTask adPayload, ServiceName adTypeConfig, boolean outcome, String code, String message) {
        // adPayload and its kind must be non-null, because both are dereferenced without checks.
        String typeName2 = Strings.itemName(adTypeConfig);
        int initFlag = Tracker.defaultFlag;
        // Tracker receives these params in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        Tracker.putParam(params, StringDecoder.decodeEntry(-877673043161323331L), adPayload.adType);
        Tracker.putParam(params, StringDecoder.decodeEntry(1309912215700269468L), typeName2);
        Tracker.putParam(params, StringDecoder.decodeEntry(2310657078332549333L), adPayload.kind.tag);
        Tracker.putParam(params, StringDecoder.decodeEntry(4606726623768403937L), adPayload.placement);
        Tracker.putParam(params, StringDecoder.decodeEntry(-7934456257911812135L), adPayload.prefix);
        Tracker.putParam(params, StringDecoder.decodeEntry(-454260849179119415L), Integer.valueOf(adPayload.maxRetries));
        // Success and failure pick between two status entries. On success, code and message are
        // replaced by the fallback entry, so callers may pass null then.
        Tracker.putParam(params, StringDecoder.decodeEntry(-6086591414972080989L), StringDecoder.decodeEntry(outcome ? -6829543594923117494L : -7812299828404882570L));
        // Elapsed milliseconds since adPayload.expireAt. For example, an expireAt 1000 ms before
        // now gives 1000, and a future expireAt gives a negative value.
        Tracker.putParam(params, StringDecoder.decodeEntry(7459826543725089085L), Long.valueOf(System.currentTimeMillis() - adPayload.expireAt));
        Tracker.putParam(params, StringDecoder.decodeEntry(2926207594088792466L), outcome ? StringDecoder.decodeEntry(-1166397803181037274L) : code);
        Tracker.putParam(params, StringDecoder.decodeEntry(7591810625271653488L), outcome ? StringDecoder.decodeEntry(-1166397803181037274L) : message);
        // Result events carry an empty JSONObject as their extra data.
        Tracker.logEvent(StringDecoder.decodeEntry(-6360647106229452283L), params, new JSONObject());
    }

    /**
     * Tracks the show event unless a registered provider is disabled, then forwards to the
     * listener; unlike click and close, tracking here depends on provider.isEnabled(). A non-null
     * adCallback must be an AdListenerCallback or the cast throws, and a null listener inside it
     * is skipped.
     */
    public static void notifyShow(AdCallback adCallback, String sceneConfig, AdTask adPayload, ServiceName adTypeConfig) {
        ProbeProvider provider = AdRegistry.lookup(adTypeConfig);
        if (provider == null || provider.isEnabled()) {
            String typeName2 = Strings.itemName(adTypeConfig);
            boolean matchResult2 = isRevenueMatch(adTypeConfig, adPayload);
            int initFlag = Tracker.defaultFlag;
            Tracker.trackAd(StringDecoder.decodeEntry(-2509010517269487163L), sceneConfig, typeName2, matchResult2, adPayload);
        }
        if (adCallback != null) {
            // A null scene becomes the fallback entry, so the listener never receives null.
            String str = sceneConfig == null ? StringDecoder.decodeEntry(-1166397803181037274L) : sceneConfig;
            String typeName = Strings.typeName(adPayload.kind);
            AdListenerCallback callback = (AdListenerCallback) adCallback;
            IAdListener listener = callback.listener;
            if (listener != null) {
                listener.onAdShow(str, callback.adId, typeName);
            }
        }
    }

    /**
     * Tracks the click with no provider check, then forwards onAdClick with the callback's adId.
     * The same cast and null rules apply as in notifyShow.
     */
    public static void notifyClick(AdCallback adCallback, String sceneConfig, AdTask adPayload, ServiceName adTypeConfig) {
        String typeName2 = Strings.itemName(adTypeConfig);
        boolean matchResult2 = isRevenueMatch(adTypeConfig, adPayload);
        int initFlag = Tracker.defaultFlag;
        Tracker.trackAd(StringDecoder.decodeEntry(4324511539348681171L), sceneConfig, typeName2, matchResult2, adPayload);
        if (adCallback != null) {
            String str = sceneConfig == null ? StringDecoder.decodeEntry(-1166397803181037274L) : sceneConfig;
            String typeName = Strings.typeName(adPayload.kind);
            AdListenerCallback callback = (AdListenerCallback) adCallback;
            IAdListener listener = callback.listener;
            if (listener != null) {
                listener.onAdClick(str, callback.adId, typeName);
            }
        }
    }

    /**
     * Same flow as notifyClick, using the close event entry and onAdClose.
     */
    public static void notifyClose(AdCallback adCallback, String sceneConfig, AdTask adPayload, ServiceName adTypeConfig) {
        String typeName2 = Strings.itemName(adTypeConfig);
        boolean matchResult2 = isRevenueMatch(adTypeConfig, adPayload);
        int initFlag = Tracker.defaultFlag;
        Tracker.trackAd(StringDecoder.decodeEntry(-1176233995508590385L), sceneConfig, typeName2, matchResult2, adPayload);
        if (adCallback != null) {
            String str = sceneConfig == null ? StringDecoder.decodeEntry(-1166397803181037274L) : sceneConfig;
            String typeName = Strings.typeName(adPayload.kind);
            AdListenerCallback callback = (AdListenerCallback) adCallback;
            IAdListener listener = callback.listener;
            if (listener != null) {
                listener.onAdClose(str, callback.adId, typeName);
            }
        }
    }

    /**
     * Only forwards the error; nothing is tracked. A null scene or message becomes the fallback
     * entry, and the type name comes from the AdConfig rather than a payload.
     */
    public static void notifyError(AdCallback adCallback, String sceneConfig, AdConfig adTypeConfig, String errorMsg) {
        if (adCallback != null) {
            String str = sceneConfig == null ? StringDecoder.decodeEntry(-1166397803181037274L) : sceneConfig;
            String typeName2 = Strings.typeName(adTypeConfig);
            String message = errorMsg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : errorMsg;
            AdListenerCallback callback = (AdListenerCallback) adCallback;
            IAdListener listener = callback.listener;
            if (listener != null) {
                listener.onAdError(str, callback.adId, typeName2, message);
            }
        }
    }

    /**
     * Logs a warning through Logger2, so it prints only while Logger2.enabled is set. A null scene
     * or message becomes the fallback entry.
     */
    public static void logMessage(AdConfig adTypeConfig, String scene, String message) {
        Logger2.warn(StringDecoder.decodeEntry(2019416815000113733L), StringDecoder.decodeEntry(-7765096146998792585L) + (scene == null ? StringDecoder.decodeEntry(-1166397803181037274L) : scene) + StringDecoder.decodeEntry(6434623899976505739L) + Strings.typeName(adTypeConfig) + StringDecoder.decodeEntry(-8782795407605775836L) + (message == null ? StringDecoder.decodeEntry(-1166397803181037274L) : message));
    }

    /**
     * Compares the payload's ratio with revenue scaled by 1000, within 0.1% of the larger
     * magnitude and never less than 0.001. Example: revenue 0.0025 gives 2.5, and ratio 2.5024
     * differs by 0.0024 against a tolerance of 0.0025024, so the result is true. Ratio 2.51
     * differs by 0.01 and gives false.
     */
    public static boolean isRevenueMatch(ServiceName config, AdTask payload) {
        // Only configs whose mode equals one entry are checked; a null config or any other mode
        // never matches.
        if (config == null || !StringDecoder.decodeEntry(8260974732584350822L).equals(config.mode)) {
            return false;
        }
        if (payload == null) {
            return false;
        }
        // A negative ratio is clamped to 0, and a ratio of 0 never matches, even when revenue is
        // also 0.
        double adType = Math.max(0.0d, payload.ratio);
        if (adType <= 0.0d) {
            return false;
        }
        double duration = payload.revenue * 1000.0d;
        double delta = Math.abs(adType - duration);
        double tolerance = Math.max(1.0d, Math.max(Math.abs(adType), Math.abs(duration))) * 0.001d;
        return delta <= tolerance;
    }
}
