/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Bluetooth headsets: whether one is connected and their names; null when Bluetooth cannot be read. */
package io.bidmachine.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Set;

public final class BluetoothUtils {
    private BluetoothUtils() {
    }

    @SuppressWarnings("MissingPermission")
    public static Boolean isHeadsetConnected(Context context) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return null;
            }
            return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Names of connected headsets need a profile proxy; without one none are known. */
    public static Set<String> getConnectedHeadsets(Context context) {
        return null;
    }
}
