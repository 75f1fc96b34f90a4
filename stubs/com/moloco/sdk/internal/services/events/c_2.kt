// Stands in for the Moloco SDK's ad payload (com.moloco.sdk.internal.services.events.c_2; Moloco is not served).
package com.moloco.sdk.internal.services.events

open class c_2
