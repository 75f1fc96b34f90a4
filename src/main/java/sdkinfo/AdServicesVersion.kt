package sdkinfo

import android.annotation.SuppressLint
import android.os.ext.SdkExtensions

/**
 * The device's AdServices extension version, as the Privacy Sandbox library's AdServicesInfo reads
 * it; callers ask only on API 30 and above.
 */
object AdServicesVersion {
    @JvmStatic
    @SuppressLint("NewApi")
    fun version(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
}
