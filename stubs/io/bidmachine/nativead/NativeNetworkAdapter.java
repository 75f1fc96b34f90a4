/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. A network's native ad as the SDK holds it; destroy frees it. */
package io.bidmachine.nativead;

public class NativeNetworkAdapter {
    private volatile boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
