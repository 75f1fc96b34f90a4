package compat;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Own-tree name for the version-code read of PackageInfoCompat.
 */
public final class PackageInfoHelper {
    private PackageInfoHelper() {
    }

    /** The full (long) version code of the package. */
    @SuppressWarnings("deprecation")
    public static long applyPackageInfo(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return packageInfo.getLongVersionCode();
        }
        return packageInfo.versionCode;
    }
}
