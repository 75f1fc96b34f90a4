/*
 * Turns the activity's type arrow back to 0 degrees over 150 ms when the popup closes, undoing the
 * 180-degree turn made when it opened.
 */
package app.feedback

import android.widget.PopupWindow
import com.zenritro.drama.app.module_setting.FeedbackActivity

/**
 * OnDismissListener for type dropdown arrow animation.
 */
class TypeArrowDismissListener(
    val activity: FeedbackActivity
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        activity.typeArrowView.animate().rotation(0f).setDuration(150).start()
    }
}
