// Stands in for a Moloco SDK native ad view helper (com.moloco.sdk.internal.publisher.nativead.ui.c_2;
// Moloco is not served): a(tracker, button) records a button rendered on the native ad.
package com.moloco.sdk.internal.publisher.nativead.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

object c_2 {
    @JvmStatic
    fun a(tracker: q_2, button: d_2): Any? {
        if (tracker is r_2) {
            tracker.b(button)
        }
        return Unit
    }
}
