// Stands in for the Moloco SDK's VAST composable lambdas (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.k_2; Moloco is not served). Kind 0 is the ad screen's overlay content, which adds
// nothing to the composition of its own: it only ends its group when the composer may skip.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import androidx.compose.runtime.Composer

class k_2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (((changed as Int) and 11) == 2 && c.skipping) {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
