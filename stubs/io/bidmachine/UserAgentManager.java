/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The user agent sent with requests: the system HTTP agent. */
package io.bidmachine;

import android.content.Context;

public final class UserAgentManager {
    private UserAgentManager() {
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }
}
