/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.offline.DownloadHelper); not served here. c(helper) is the task posted once the media is prepared: it tells the callback. */
package io.bidmachine.media3.exoplayer.offline;

public class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);
    }

    private final Callback callback;

    public DownloadHelper(Callback callback) {
        this.callback = callback;
    }

    /** The invalidation listener of its track selector: the helper selects tracks once, so nothing is redone. */
    public static void e() {
    }

    public static void c(DownloadHelper helper) {
        helper.callback.onPrepared(helper);
    }
}
