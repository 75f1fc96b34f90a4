/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). The creative controller: a broken creative is recorded and the creative counts as failed. */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

public class CreativeController {
    public BrokenCreativeEvent brokenCreativeEvent;
    public boolean failed;

    public static void handleBrokenCreative(CreativeController controller, BrokenCreativeEvent event) {
        controller.brokenCreativeEvent = event;
        controller.failed = true;
    }
}
