/* Stands in for an obfuscated media3 HLS playlist tracker that BidMachine bundles (the BidMachine SDK is not served): j0 tells whether a reload is pending, d(uri) records the playlist to load next. */
package io.bidmachine.media3.exoplayer.hls.playlist;

import android.net.Uri;

public class b_2 {
    public boolean j0;
    public Uri lastLoaded;

    public void d(Uri uri) {
        lastLoaded = uri;
    }
}
