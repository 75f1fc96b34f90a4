package app.recharge.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view (a blur panel, a cover) to a rounded rectangle of the given corner radius in px.
 * kind tells the call sites apart; every kind uses the view's full bounds.
 */
class BlurOutlineProvider(
    private val radius: Float,
    private val kind: Int = 0
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
