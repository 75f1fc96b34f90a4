// Stands in for the Moloco SDK's ad renderer (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2;
// Moloco is not served): a(overlay, composer, changed) composes the renderer's controls with the
// given overlay content.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import androidx.compose.runtime.Composer

interface u_2 : t_2 {
    fun a(overlay: Any?, composer: Composer, changed: Int)
}
