/*
 * Looks up one view in the given privacy sheet, chosen by type: 0 gives the action-buttons
 * container, 1 the close view, 2 the subtitle, and any other value the title. Every call runs a
 * fresh findViewById, which returns null when the id is absent.
 */
package app.rendering

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.bidmachine.rendering.R
import io.bidmachine.rendering.internal.view.privacy.c_2

class PrivacySheetLookup(val privacySheet: c_2, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> privacySheet.findViewById<LinearLayout>(R.id.bmPrivacySheetActionButtonsContainer)
        1 -> privacySheet.findViewById<View>(R.id.bmPrivacySheetClose)
        2 -> privacySheet.findViewById<TextView>(R.id.bmPrivacySheetSubtitle)
        else -> privacySheet.findViewById<TextView>(R.id.bmPrivacySheetTitle)
    }
}
