/*
 * Stand-in for the ThinkingData SDK instance cn.thinkingdata.analytics.ThinkingAnalyticsSDK (not
 * served here): the members the app calls (track, flush, isAutoTrackEnabled, token) plus the
 * state TDAnalytics hands on to it, kept in memory so it can be read back.
 */
package cn.thinkingdata.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ThinkingAnalyticsSDK {

    /** One tracked event: its name and the properties sent with it. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    public final String token;
    public final String serverUrl;
    public boolean isAutoTrackEnabled;

    private final List<Event> queued = new ArrayList<>();
    private final List<Event> tracked = new ArrayList<>();
    private JSONObject superProperties = new JSONObject();
    private String loginId;

    public ThinkingAnalyticsSDK(String token, String serverUrl) {
        this.token = token;
        this.serverUrl = serverUrl;
    }

    /** The event carries the super properties set so far, then its own (which win). */
    public synchronized void track(String eventName, JSONObject properties) {
        Event event = new Event(eventName, TDAnalytics.merge(superProperties, properties));
        tracked.add(event);
        queued.add(event);
    }

    /** New keys are added and existing ones overwritten. */
    public synchronized void setSuperProperties(JSONObject properties) {
        superProperties = TDAnalytics.merge(superProperties, properties);
    }

    public synchronized void login(String accountId) {
        loginId = accountId;
    }

    public synchronized void logout() {
        loginId = null;
    }

    /** Nothing is sent anywhere: flushing empties the queue of unsent events. */
    public synchronized void flush() {
        queued.clear();
    }

    public synchronized JSONObject getSuperProperties() {
        return TDAnalytics.merge(superProperties, null);
    }

    public synchronized String getLoginId() {
        return loginId;
    }

    public synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(tracked);
    }
}
