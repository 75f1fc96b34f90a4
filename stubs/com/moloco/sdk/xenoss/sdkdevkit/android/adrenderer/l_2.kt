// Stands in for the Moloco SDK's renderer settings (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2;
// Moloco is not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

open class l_2
