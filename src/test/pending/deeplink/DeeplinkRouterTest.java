/*
 * Calls DeeplinkRouter.dispatch three times with the same raw link and checks each Result and the
 * pending link it leaves in DeepLinkHelper.
 */
package deeplink;

import static org.junit.Assert.assertEquals;

import app.attribution.AttributionHelpersKt;
import app.attribution.DeepLinkHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link pasted from the clipboard is dispatched once; the same link again is skipped, and an
 * empty one reports empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkRouterTest {

    @Test
    public void clipboardLinkIsDispatchedThenSkipped() {
        AttributionHelpersKt.setAppContext(RuntimeEnvironment.getApplication());
        // Cleared first, so the pending link read afterwards can only come from the dispatch in
        // this test.
        DeepLinkHelper.INSTANCE.setPendingLink(null);
        String link = "https://example.onelink.me/abc?af_dp=exampleapp%3A%2F%2Fdrama%3Fvid%3D5";

        assertEquals(DeeplinkRouter.Result.EMPTY,
                DeeplinkRouter.INSTANCE.dispatch("", "clipboard_af_dp", 1L, link, Collections.emptyMap()));
        assertEquals(DeeplinkRouter.Result.DISPATCHED,
                DeeplinkRouter.INSTANCE.dispatch("exampleapp://drama?vid=5", "clipboard_af_dp", 2L, link,
                        Collections.singletonMap("aid", "a1")));
        assertEquals("exampleapp://drama?vid=5", DeepLinkHelper.INSTANCE.getPendingLink().getToPage());
        assertEquals("a1", DeepLinkHelper.INSTANCE.getPendingLink().getParams().get("aid"));
        // A trailing slash and a new third argument still count as the same link, so this dispatch
        // is skipped.
        assertEquals(DeeplinkRouter.Result.SKIPPED,
                DeeplinkRouter.INSTANCE.dispatch("exampleapp://drama?vid=5/", "clipboard_af_dp", 3L, link,
                        Collections.emptyMap()));
    }
}
