/*
 * Applies system-bar insets to a pay-screen view. Opcode 0 pushes the view below the status bar
 * through its top margin, and any other opcode pads its bottom for the navigation bar. The insets
 * are returned unchanged in both cases.
 */
package app.dispatch3

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.F
import com.zenritro.drama.app.module_pay.PayActivity

/**
 * Window insets listener for safe area, navigation, and status bar paddings.
 *
 * @param payActivity PayActivity instance
 */
class WindowInsetsListener(
    @JvmField val payActivity: PayActivity,
    @JvmField val opcode: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (opcode) {
            0x00 -> {
                val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                (view.getLayoutParams() as? FrameLayout.LayoutParams)?.apply {
                    // The top margin becomes dp(20, payActivity) plus the status-bar height. If
                    // the params are not FrameLayout.LayoutParams, the margin is left as it is,
                    // but requestLayout still runs.
                    topMargin = payActivity.dp(20, payActivity) + statusHeight
                }
                view.requestLayout()
            }
        else -> {
            var navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // When F returns false, or the bar reports no bottom inset, the padding falls back to
            // dp(20, payActivity). Otherwise the bar height is used as is, so a 48 px bar gives 48
            // px of padding. The other three paddings are kept.
            if (!F(payActivity, navHeight)) navHeight = 0
            val safeBottom = if (navHeight == 0) payActivity.dp(20, payActivity) else navHeight
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, safeBottom)
        }
        }

        return insets
    }
}
