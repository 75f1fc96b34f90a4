/*
 * Runs three DeviceInfo2 lookups in turn for the held Context (persistent id, channel, advertising
 * id) and discards their results.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;

public final class InitRunnable implements Runnable {

    public final Context context;

    public InitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        DeviceInfo2.getPersistentId(context);
        DeviceInfo2.getChannel(context);
        DeviceInfo2.getAdvertisingId(context);
    }
}
