// Stands in for the Moloco SDK's initialization result (com.moloco.sdk.publisher.MolocoInitStatus; Moloco is
// not served): whether the SDK came up and a description of the outcome.
package com.moloco.sdk.publisher

data class MolocoInitStatus(val initialized: Boolean, val description: String)
