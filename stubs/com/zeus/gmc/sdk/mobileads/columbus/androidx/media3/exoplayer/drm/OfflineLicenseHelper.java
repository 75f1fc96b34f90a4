/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.OfflineLicenseHelper); not served here. Fetches offline DRM licenses; c is the license request step. No license server is reachable, so every request is refused through the future. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm;

import com.google.common.util.concurrent.SettableFuture;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Format;

public class OfflineLicenseHelper {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(OfflineLicenseHelper helper, int licenseMode, byte[] offlineLicenseKeySetId, SettableFuture future,
            Format format) {
        future.setException(new IllegalStateException("License request refused for " + (format == null ? null : format.sampleMimeType)
                + " (mode " + licenseMode + "): no DRM license server"));
    }
}
