/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). Hears that a countdown reached zero. */
package io.bidmachine.rendering.internal.view.countdown;

public interface CountdownListener {
    void onCountdownFinished();
}
