// Stands in for the Moloco SDK's ad button type (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2,
// an R8-renamed class; Moloco is not served). The code only casts to it and hands it on.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

open class c_2
