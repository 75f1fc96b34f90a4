// Stands in for the Moloco SDK's error context (com.moloco.sdk.internal.error.a_2, an R8-renamed class; Moloco
// is not served): the MTID of the ad the error concerns.
package com.moloco.sdk.internal.error

data class a_2(val mtid: String)
