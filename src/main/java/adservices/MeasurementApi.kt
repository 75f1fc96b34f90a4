/*
 * Forwards each measurement call unchanged to one MeasurementManager obtained when the object is
 * built, so results and exceptions come straight from that manager; every method suspends like the
 * call it wraps.
 */
package adservices

import android.content.Context
import android.net.Uri
import android.view.InputEvent

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Own-tree name for the Privacy Sandbox measurement manager (androidx.privacysandbox.ads
 * MeasurementManager); only built once AdServices reports extension version 5 or higher.
 */
class MeasurementApi(context: Context) {
    /**
     * checkNotNull throws IllegalStateException with this message when obtain returns null, so a
     * built instance always has a manager.
     */
    private val manager: MeasurementManager = checkNotNull(MeasurementManager.obtain(context)) {
        "AdServices measurement is not available"
    }

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) =
        manager.registerSource(attributionSource, inputEvent)

    suspend fun deleteRegistrations(deletionRequest: RegistrationDeletion) =
        manager.deleteRegistrations(deletionRequest)

    suspend fun getMeasurementApiStatus(): Int = manager.getMeasurementApiStatus()

    suspend fun registerTrigger(trigger: Uri) = manager.registerTrigger(trigger)

    suspend fun registerWebSource(request: WebSourceRequest) = manager.registerWebSource(request)

    suspend fun registerWebTrigger(request: WebTriggerRequest) = manager.registerWebTrigger(request)
}
