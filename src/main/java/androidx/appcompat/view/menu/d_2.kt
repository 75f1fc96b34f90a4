package androidx.appcompat.view.menu

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Global layout listeners, chosen by kind (an own merged listener under a library package name):
 * 2 the selected range tab of the episode sheet: once laid out, its text is painted with the
 * accent gradient across its width; the listener then removes itself.
 */
class d_2(private val view: TextView, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            2 -> {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width = view.width.toFloat()
                if (width <= 0f) return
                view.setTextColor(0xFFFFFFFF.toInt())
                view.paint.shader = LinearGradient(
                    0f, 0f, width, 0f,
                    0xFFFFC36A.toInt(), 0xFFEB7631.toInt(),
                    Shader.TileMode.CLAMP
                )
                view.invalidate()
            }
        }
    }
}
