package animation

import android.graphics.Paint
import androidx.compose.runtime.DisposableEffectScope
import drawstyle.DrawingScope
import graphics.Brush
import graphics.PlatformPath

/** One-argument lambda whose behaviour is chosen by [kind], with two captured values. */
class BoundLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                // The animation steps on frames while the effect is in the composition.
                val animation = second as TransitionAnimation
                animation.attach()
                (p1 as DisposableEffectScope).onDispose { animation.detach() }
            }
            3 -> {
                // Fills the border path with the brush.
                val draw = p1 as DrawingScope
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                (second as Brush).applyTo(paint, 1f)
                paint.style = Paint.Style.FILL
                draw.canvas.drawPath((first as PlatformPath).internalPath, paint)
                Unit
            }
            else -> throw errors.NoMatchException(kind)
        }
    }
}
