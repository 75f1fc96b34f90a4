/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The ad networks the SDK bids with. None are served here, so there is nothing to register. */
package io.bidmachine;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkRegistry {
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private NetworkRegistry() {
    }

    public static void registerAndInitializeCoreNetworks(Context context) {
        initialized.set(true);
    }

    public static boolean isInitialized() {
        return initialized.get();
    }
}
