// Stands in for the Moloco SDK's VAST ad-show error (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.errors.l_2; Moloco is not served): an error with a readable description.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class l_2(@JvmField val description: String = "")
