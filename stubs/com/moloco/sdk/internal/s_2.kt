// Stands in for the Moloco SDK's internal show error (com.moloco.sdk.internal.s_2, an R8-renamed class; Moloco
// is not served): what went wrong, in words.
package com.moloco.sdk.internal

data class s_2(val description: String)
