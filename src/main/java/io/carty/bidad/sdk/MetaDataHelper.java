/*
 * Reads boolean flags from the app manifest's meta-data through the context held by DeviceInfo2.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public abstract class MetaDataHelper {
    /** A boolean &lt;meta-data&gt; of the app's manifest; false when absent or unreadable. */
    public static boolean getBoolean(String key) {
        Context context = DeviceInfo2.getInstance().getContext();
        if (context == null) {
            return false;
        }
        // An error from the package manager gives false, the same as a missing key, no meta-data
        // or no context.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(key, false);
        } catch (Throwable t) {
            return false;
        }
    }
}
