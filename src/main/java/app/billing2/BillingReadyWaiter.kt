package app.billing2

import com.android.billingclient.api.BillingClient
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

// Polls the client every 100 ms, up to 30 times, and resumes with whether it became ready.
suspend inline fun awaitBillingReady(client: BillingClient, continuation: CancellableContinuation<Boolean>) {
    repeat(30) {
        if (client.isReady) {
            continuation.resume(true)
            // This returns from the whole function, so the final resume(false) is skipped.
            return
        }
        delay(100L)
    }
    // This is reached after about 3 seconds (30 × 100 ms) without the client becoming ready.
    continuation.resume(false)
}
