/* Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. A task the rendering SDK runs on its main thread. */
package io.bidmachine.rendering.internal;

public interface m {
    void onRun();
}
