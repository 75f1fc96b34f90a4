/*
 * Calls AttributionListener.onConversionDataSuccess twice with one map and reads DeepLinkHelper's
 * shared state after each call: the pending link, the callback count and the consumed key.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AppsFlyer conversion data with an af_dp link: the link is kept as the pending deep link,
 * reported through the event callback, marked consumed, and not handed on a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionListenerTest {

    @Test
    public void deferredDeepLinkIsDispatchedOnce() {
        // Gives the helpers the Robolectric application, whose shared preferences hold the cached
        // first-launch value read back below.
        AttributionHelpersKt.setAppContext(RuntimeEnvironment.getApplication());
        List<String> reported = new ArrayList<>();
        DeepLinkHelper.INSTANCE.setEventCallback(name -> {
            reported.add(name);
            return Unit.INSTANCE;
        });
        // Clears any pending link left from elsewhere, so a non-null one afterwards comes from
        // this call.
        DeepLinkHelper.INSTANCE.setPendingLink(null);

        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Non-organic");
        data.put("is_first_launch", true);
        data.put("af_dp", "exampleapp%3A%2F%2Fdrama%3Fvid%3D12%2F");
        new AttributionListener().onConversionDataSuccess(data);

        DeepLinkHelper.PendingDeeplink pending = DeepLinkHelper.INSTANCE.getPendingLink();
        assertNotNull(pending);
        assertEquals("exampleapp://drama?vid=12/", pending.getToPage());
        assertEquals("GCD_af_dp", pending.getTriggerPoint());
        assertEquals(8, pending.getDeeplinkType());
        assertEquals(1, reported.size());
        // The key is built from the link without its trailing slash, yet it must count as
        // consumed.
        assertTrue(DeepLinkHelper.INSTANCE.isConsumed(DeepLinkHelper.INSTANCE.linkKey("exampleapp://drama?vid=12")));
        // A true is_first_launch is stored as 1; the default of -1 would mean nothing was written.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("yourDrama_prefs", 0).getInt("af_is_first_launch_cached_int", -1));

        DeepLinkHelper.INSTANCE.setPendingLink(null);
        // The same data again: the link is already consumed, so no pending link is set and the
        // callback count stays at 1.
        new AttributionListener().onConversionDataSuccess(data);
        assertNull(DeepLinkHelper.INSTANCE.getPendingLink());
        assertEquals(1, reported.size());
    }
}
