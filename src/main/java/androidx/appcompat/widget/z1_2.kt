package androidx.appcompat.widget

import android.view.View
import androidx.annotation.RequiresApi

/** Own-tree name for TooltipCompat's API 26 call: a sets a view's tooltip text. */
@RequiresApi(26)
object z1_2 {
    @JvmStatic
    fun a(view: View, tooltipText: CharSequence?) {
        view.tooltipText = tooltipText
    }
}
