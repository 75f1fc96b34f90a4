/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Format); not served here. A track's sample MIME type and video size. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

public class Format {
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public Format(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
