/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.drm.d_2, a DRM session); not served here. Each acquire holds a reference; release(eventDispatcher) drops one. */
package io.bidmachine.media3.exoplayer.drm;

public class d_2 {
    private int referenceCount = 1;

    public boolean isReleased() {
        return referenceCount <= 0;
    }

    public void release(Object eventDispatcher) {
        if (referenceCount > 0) {
            referenceCount--;
        }
    }
}
