/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper); not served here. Fetches offline DRM licenses; a is the license request step. No license server is reachable, so every request is refused through the future. */
package io.bidmachine.media3.exoplayer.drm;

import com.google.common.util.concurrent.SettableFuture;

import io.bidmachine.media3.common.Format;

public class OfflineLicenseHelper {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(OfflineLicenseHelper helper, int licenseMode, byte[] offlineLicenseKeySetId, SettableFuture future,
            Format format) {
        future.setException(new IllegalStateException("License request refused for " + (format == null ? null : format.sampleMimeType)
                + " (mode " + licenseMode + "): no DRM license server"));
    }
}
