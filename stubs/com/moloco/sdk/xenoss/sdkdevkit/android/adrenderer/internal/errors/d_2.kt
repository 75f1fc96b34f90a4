// Stands in for the Moloco SDK's MRAID ad error (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.errors.d_2; Moloco is not served): an error with a readable description.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class d_2(@JvmField val description: String = "")
