/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). Hears that a creative was detected as broken (blank or frozen). */
package io.bidmachine.rendering.internal.detector.brokencreative;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

public interface BrokenCreativeListener {
    void onBrokenCreativeDetected(BrokenCreativeEvent brokenCreativeEvent);
}
