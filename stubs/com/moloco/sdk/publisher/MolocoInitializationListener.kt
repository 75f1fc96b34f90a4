// Stands in for the Moloco SDK's initialization callback (com.moloco.sdk.publisher.MolocoInitializationListener;
// Moloco is not served).
package com.moloco.sdk.publisher

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(status: MolocoInitStatus)
}
