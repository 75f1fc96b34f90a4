/*
 * Exposes the measurement API through futures. fromContext returns a MeasurementFuturesImpl
 * wrapping a MeasurementApi only when the reported AdServices version is at least 5, and null
 * otherwise.
 */
package measurement

import adservices.MeasurementApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import sdkinfo.AdServicesVersion

abstract class MeasurementFutures {

    abstract fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit>

    companion object {
        // Returns null when the device's AdServices version is too old for the measurement API
        @JvmStatic
        fun fromContext(context: Context): MeasurementFuturesImpl? {
            // Below API level 30 the version counts as 0, so fromContext returns null there.
            val currentVersion = if (Build.VERSION.SDK_INT >= 30) {
                AdServicesVersion.version()
            } else {
                0
            }
            Log.d("MeasurementManager", "AdServicesInfo.version=$currentVersion")

            // The version is read again before the manager is created
            val availableVersion = if (Build.VERSION.SDK_INT >= 30) {
                AdServicesVersion.version()
            } else {
                0
            }
            // For example, version 4 gives null and version 5 creates the manager.
            val manager = if (availableVersion >= 5) {
                MeasurementApi(context)
            } else {
                null
            }

            return manager?.let { MeasurementFuturesImpl(it) }
        }
    }
}
