package app.views

import android.view.View

/**
 * Small visual effects on views: highlight marks the centred carousel cover as the selected one.
 */
object ViewEffects {
    @JvmStatic
    fun highlight(view: View) {
        view.alpha = 1f
        view.isSelected = true
    }
}
