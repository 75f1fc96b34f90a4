/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The background thread that checks an ad's creative id; destroy stops it. */
package io.bidmachine;

import android.os.HandlerThread;

public final class AdCridThreadHandler {
    private HandlerThread thread;

    public synchronized HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread("AdCridThreadHandler");
            thread.start();
        }
        return thread;
    }

    public synchronized void destroy() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }
}
