/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source, R8-renamed SampleQueue.SharedSampleMetadata); not served here. The format and DRM session reference shared by a span of samples. */
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;

public final class Y_2 {
    public final Object format;
    public final DrmSessionManager.DrmSessionReference drmSessionReference;

    public Y_2(Object format, DrmSessionManager.DrmSessionReference drmSessionReference) {
        this.format = format;
        this.drmSessionReference = drmSessionReference;
    }
}
