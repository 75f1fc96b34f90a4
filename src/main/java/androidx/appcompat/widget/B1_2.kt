package androidx.appcompat.widget

import android.view.View

/**
 * Own-tree name for appcompat's TooltipCompatHandler (before API 26): the tooltip of anchor view X.
 * Building one installs the library's tooltip handler for the view through TooltipCompat. l0 is
 * the handler whose tooltip is pending, m0 the one showing; a() hides this one's tooltip, b(handler)
 * sets the pending one.
 */
class B1_2(@JvmField val X: View, tooltipText: CharSequence?) {

    init {
        TooltipCompat.setTooltipText(X, tooltipText)
    }

    fun a() {
        if (m0 === this) {
            m0 = null
            TooltipCompat.setTooltipText(X, null)
        }
    }

    companion object {
        @JvmField
        var l0: B1_2? = null

        @JvmField
        var m0: B1_2? = null

        @JvmStatic
        fun b(handler: B1_2?) {
            l0 = handler
        }
    }
}
