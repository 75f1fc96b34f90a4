// Stands in for the Moloco SDK's rendered-button tracker (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.ui.r_2; Moloco is not served): b records a rendered button (one per button type), a drops the
// button of a type, c gives the buttons now on screen.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

class r_2 : q_2 {
    private val buttons = LinkedHashMap<c_2, d_2>()

    @Synchronized
    fun b(button: d_2) {
        buttons[button.a] = button
    }

    @Synchronized
    fun a(buttonType: c_2) {
        buttons.remove(buttonType)
    }

    @Synchronized
    fun c(): List<d_2> = ArrayList(buttons.values)
}
