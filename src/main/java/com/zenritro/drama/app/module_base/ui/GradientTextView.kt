/*
 * Paints its text with a horizontal two-colour gradient by putting a LinearGradient shader on the
 * text paint just before each normal draw. The colours can be changed from code as strings or
 * ints, and either setter redraws the view.
 */
package com.zenritro.drama.app.module_base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 渐变颜色，可根据需要调整
    private var startColor = Color.parseColor("#FCE8BF")
    private var endColor = Color.parseColor("#F3B26C")

    override fun onDraw(canvas: Canvas) {
        val text = text?.toString() ?: ""
        // With empty text the paint keeps whatever shader it already had.
        if (text.isNotEmpty()) {
            // The gradient runs from x=0 to the text's width measured as one run, and CLAMP keeps
            // the end colour beyond it: 200px of text starts at startColor at 0 and reaches
            // endColor at 200.
            val textWidth = paint.measureText(text)
            paint.shader = LinearGradient(
                0f, 0f, textWidth, 0f,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
        }
        super.onDraw(canvas)
    }

    // 可通过代码设置颜色
    fun setGradientColors(start: String, end: String) {
        // parseColor throws on a string it cannot read; if only the end string is bad, startColor
        // has already changed but no redraw is requested.
        this.startColor = Color.parseColor(start)
        this.endColor = Color.parseColor(end)
        invalidate()
    }

    fun setGradientColors(start: Int, end: Int) {
        this.startColor = start
        this.endColor = end
        invalidate()
    }
}
