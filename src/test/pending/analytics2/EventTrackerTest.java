/*
 * Drives EventTracker through its public entry points and reads back what TDAnalytics recorded:
 * the current super properties and the list of tracked events. Each step that queues work on
 * EventTracker.executor is followed by drain(), so the reads see its effect. The first test keeps
 * its calls in order: super properties, then init, then tracking. The second test inits, then
 * records two page views in a row.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * EventTracker end to end against the ThinkingData stand-in: init starts ThinkingData and marks
 * tracking ready, super properties set before that are merged, and an event goes out with its
 * source fields, the schema's allow-list and typed defaults, and normalised ids.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /**
     * Queues an empty task and waits for it, so work queued earlier on the executor has been
     * reached before the asserts run.
     */
    private static void drain() throws Exception {
        EventTracker.executor.submit(() -> { }).get();
    }

    @Test
    public void initStartsThinkingDataAndTracksSchemaPayload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set before init, yet read back from the super properties after it, so init keeps what
        // was set earlier.
        EventTracker.INSTANCE.setSuperProperties(Collections.singletonMap("media_source", "test_source"));
        EventTracker.INSTANCE.init(context);
        drain();
        assertTrue(EventTracker.INSTANCE.isTrackingReady());
        JSONObject superProps = TDAnalytics.getSuperProperties();
        assertEquals("YOUR_PROD_APP_ID", superProps.getString("p_app_id"));
        assertEquals("test_source", superProps.getString("media_source"));

        Map<String, Object> props = new HashMap<>();
        // The values are normalised on the way out: 42.9 becomes the id string "42", an eid of 0
        // becomes an empty string, and the key outside the schema is dropped.
        props.put("vid", 42.9);
        props.put("eid", 0);
        props.put("not_in_schema", "x");
        // The null tab becomes an empty src_tab_id, and the integers 2 and 3 reach the event as
        // the strings "2" and "3".
        TrackSource source = new TrackSource("1", "首页", null, 0, null, null, "cfg-7",
                null, null, null, null, 2, 3, "banner", "点击剧封面跳转播放器");
        EventTracker.track("EpisodePlayStart", null, source, props, new TrackOptions(12, 60_000L, 0L, "start-42"));
        // Same dedup key inside the window: dropped.
        EventTracker.track("EpisodePlayStart", null, source, props, new TrackOptions(12, 60_000L, 0L, "start-42"));
        drain();

        List<ThinkingAnalyticsSDK.Event> events = TDAnalytics.getTrackedEvents();
        int starts = 0;
        ThinkingAnalyticsSDK.Event last = null;
        for (ThinkingAnalyticsSDK.Event e : events) {
            if (e.name.equals("EpisodePlayStart")) {
                starts++;
                last = e;
            }
        }
        assertEquals(1, starts);
        JSONObject p = last.properties;
        assertEquals("1", p.getString("src_page_id"));
        assertEquals("", p.getString("src_tab_id"));
        assertEquals("cfg-7", p.getString("configure_id"));
        assertEquals("2", p.getString("src_outer_index"));
        assertEquals("3", p.getString("src_inner_index"));
        assertEquals("banner", p.getString("src_location"));
        assertEquals("42", p.getString("vid"));
        assertEquals("", p.getString("eid"));
        assertFalse(p.has("not_in_schema"));
        // Neither key was in props, so these are the schema's typed defaults: false for the flag
        // and 0 for the episode number.
        assertFalse(p.getBoolean("is_free_episode"));
        assertEquals(0, p.getInt("ep_no"));
        assertEquals("YOUR_PROD_APP_ID", p.getString("p_app_id"));
    }

    @Test
    public void pageViewNamesCurrentAndSourcePage() throws Exception {
        EventTracker.INSTANCE.init(RuntimeEnvironment.getApplication());
        drain();
        // Viewing home, then search, leaves search as the current page and home as the source page
        // in the super properties.
        EventTracker.INSTANCE.trackPageView(PageRegistry.INSTANCE.getHome());
        EventTracker.INSTANCE.trackPageView(PageRegistry.INSTANCE.getSearch());
        drain();
        JSONObject superProps = TDAnalytics.getSuperProperties();
        assertEquals("搜索页", superProps.getString("p_page_name"));
        assertEquals("首页", superProps.getString("p_src_page_name"));
    }
}
