/*
 * Stand-in for Lottie 6's LottieDrawable internals (async updates, the composition layer and its
 * value animator) under the names this tree uses (app.anim); the Lottie 5.2 served here has no
 * async-update mode. A Drawable whose root layer is moved to the animator's current value.
 */
package app.anim

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Lottie's AsyncUpdates. */
enum class AsyncMode { AUTOMATIC, ENABLED, DISABLED }

/** The composition layer: only its progress is set from outside. */
open class RootLayer {
    var progress: Float = 0f
        private set

    open fun setProgress(value: Float) {
        progress = value
    }
}

/** Lottie's LottieValueAnimator: currentValue() is the animated value, or 0 before the first frame. */
class LayerAnimator : ValueAnimator() {
    fun currentValue(): Float = (animatedValue as? Float) ?: 0f
}

open class LayeredAnimDrawable : Drawable() {
    var asyncMode: AsyncMode? = null
    var rootLayer: RootLayer? = null
    val animator: LayerAnimator = LayerAnimator().apply { setFloatValues(0f, 1f) }

    override fun draw(canvas: Canvas) = Unit

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
