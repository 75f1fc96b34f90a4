/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Consumer); not served here. Receives one value. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}
