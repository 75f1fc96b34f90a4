/*
 * Instances come from MeasurementFutures.fromContext when the AdServices version allows it, and
 * each method forwards one call to the wrapped MeasurementApi. Each method builds a new
 * CoroutineScope with no parent job, so its work is not tied to the caller's lifecycle.
 */
package measurement

import adservices.MeasurementApi
import adservices.RegistrationDeletion
import adservices.WebSourceRequest
import adservices.WebTriggerRequest
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import support.toListenableFuture

// Runs each suspend call of the measurement API on the default dispatcher and exposes it as a future
class MeasurementFuturesImpl(
    private val mMeasurementManager: MeasurementApi,
) : MeasurementFutures() {
    override fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            // An exception from the API call completes the Deferred exceptionally instead of being
            // thrown from registerSource itself.
            mMeasurementManager.registerSource(attributionSource, inputEvent)
            // Ending the block with Unit gives the future a Unit result whatever the API call
            // returns; the other Unit-returning methods do the same.
            Unit
        }.toListenableFuture()

    fun deleteRegistrations(deletionRequest: RegistrationDeletion): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.deleteRegistrations(deletionRequest)
            Unit
        }.toListenableFuture()

    fun getMeasurementApiStatus(): ListenableFuture<Int> =
        CoroutineScope(Dispatchers.Default).async {
            // Unlike the other methods, this one makes the Int status from the API the future's
            // result.
            mMeasurementManager.getMeasurementApiStatus()
        }.toListenableFuture()

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerTrigger(trigger)
            Unit
        }.toListenableFuture()

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebSource(request)
            Unit
        }.toListenableFuture()

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebTrigger(request)
            Unit
        }.toListenableFuture()
}
