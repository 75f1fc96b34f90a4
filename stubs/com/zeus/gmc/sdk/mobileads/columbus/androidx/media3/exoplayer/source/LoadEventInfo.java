/* Stand-in for the media3 that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.LoadEventInfo); not served here. One load: its task id, URI and how much it loaded. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source;

import android.net.Uri;

public final class LoadEventInfo {
    public final long loadTaskId;
    public final Uri uri;
    public final long bytesLoaded;

    public LoadEventInfo(long loadTaskId, Uri uri, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
