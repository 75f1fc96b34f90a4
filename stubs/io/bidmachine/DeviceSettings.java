/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The identifier for vendor (IFV) the SDK keeps: the stored one, else one made on first use. */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceSettings {
    private static final DeviceSettings INSTANCE = new DeviceSettings();

    /** A value read from storage; value stays null until it is found. */
    public static final class StoredValue {
        public volatile Object value;
    }

    public final StoredValue storedIfv = new StoredValue();

    public static DeviceSettings getInstance() {
        return INSTANCE;
    }

    public synchronized String getIfv(Context context) {
        if (storedIfv.value == null) {
            SharedPreferences preferences = context.getSharedPreferences("BidMachinePref", Context.MODE_PRIVATE);
            String ifv = preferences.getString("bm_ifv", null);
            if (ifv == null) {
                ifv = UUID.randomUUID().toString();
                preferences.edit().putString("bm_ifv", ifv).apply();
            }
            storedIfv.value = ifv;
        }
        return (String) storedIfv.value;
    }
}
