package graphics

import android.graphics.Paint
import android.graphics.Shader

/** A brush drawing with an Android [Shader] (a gradient). */
class ShaderFill(@JvmField val shader: Shader) : BrushBase() {
    override fun applyTo(paint: Paint, alpha: Float) {
        paint.shader = shader
        paint.alpha = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    }
}
