/*
 * Stand-in for the ThinkingData Android SDK's static facade cn.thinkingdata.analytics.TDAnalytics
 * (not served here; no ThinkingData receiver either). It keeps what the app hands it in memory so
 * it can be read back: the app id and server url given to init, the events tracked (name and
 * properties, with the super properties merged in as the SDK sends them), the current super
 * properties and the login id. Nothing leaves the process.
 */
package cn.thinkingdata.analytics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TDAnalytics {

    private static ThinkingAnalyticsSDK instance;

    private TDAnalytics() {
    }

    /** Starts the default instance; a second call with the same app id keeps it. */
    public static synchronized void init(Context context, String appId, String serverUrl) {
        if (instance == null || !instance.token.equals(appId)) {
            instance = new ThinkingAnalyticsSDK(appId, serverUrl);
        }
    }

    /** The default instance, or null before init. */
    public static synchronized ThinkingAnalyticsSDK getInstance() {
        return instance;
    }

    /** Calls made before init are dropped, as the SDK does. */
    public static void track(String eventName, JSONObject properties) {
        ThinkingAnalyticsSDK sdk = getInstance();
        if (sdk != null) {
            sdk.track(eventName, properties);
        }
    }

    public static void setSuperProperties(JSONObject properties) {
        ThinkingAnalyticsSDK sdk = getInstance();
        if (sdk != null) {
            sdk.setSuperProperties(properties);
        }
    }

    public static void login(String accountId) {
        ThinkingAnalyticsSDK sdk = getInstance();
        if (sdk != null) {
            sdk.login(accountId);
        }
    }

    public static void logout() {
        ThinkingAnalyticsSDK sdk = getInstance();
        if (sdk != null) {
            sdk.logout();
        }
    }

    /** A copy of the current super properties ({} before init). */
    public static JSONObject getSuperProperties() {
        ThinkingAnalyticsSDK sdk = getInstance();
        return sdk != null ? sdk.getSuperProperties() : new JSONObject();
    }

    /** The account id given to login, null after logout or before init. */
    public static String getLoginId() {
        ThinkingAnalyticsSDK sdk = getInstance();
        return sdk != null ? sdk.getLoginId() : null;
    }

    /** The events tracked so far, oldest first (empty before init). */
    public static List<ThinkingAnalyticsSDK.Event> getTrackedEvents() {
        ThinkingAnalyticsSDK sdk = getInstance();
        return sdk != null ? sdk.getTrackedEvents() : new ArrayList<>();
    }

    static JSONObject merge(JSONObject base, JSONObject extra) {
        JSONObject out = new JSONObject();
        try {
            for (JSONObject src : new JSONObject[]{base, extra}) {
                if (src == null) {
                    continue;
                }
                Iterator<String> keys = src.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    out.put(key, src.opt(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return out;
    }
}
