/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager); not served here. a is the default session id generator: 12 random bytes in URL-safe Base64 without padding or line breaks (16 characters). */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import android.util.Base64;

import java.security.SecureRandom;

public class DefaultPlaybackSessionManager {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String a() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
