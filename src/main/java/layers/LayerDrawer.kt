package layers

import android.graphics.Canvas

/** What a layer draws on: an Android [canvas] of [size] (packed). */
class LayerDrawScope(@JvmField val canvas: Canvas, @JvmField val size: Long)

/** Draws a layer's content; [onDraw], when set, draws on top of it. */
abstract class LayerDrawer {
    @JvmField
    var onDraw: ((LayerDrawScope) -> Unit)? = null

    abstract fun draw(scope: LayerDrawScope)
}
