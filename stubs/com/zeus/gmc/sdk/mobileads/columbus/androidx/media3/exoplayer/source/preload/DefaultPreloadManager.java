/* Stand-in for the Xiaomi columbus ad SDK's bundled media3 (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.DefaultPreloadManager), not served here. h(manager) is the release task run on the preload thread: the manager drops its sources. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload;

import java.util.ArrayList;
import java.util.List;

public class DefaultPreloadManager {
    protected final List<Object> sources = new ArrayList<>();
    protected boolean released;

    public static void h(DefaultPreloadManager manager) {
        manager.sources.clear();
        manager.released = true;
    }
}
