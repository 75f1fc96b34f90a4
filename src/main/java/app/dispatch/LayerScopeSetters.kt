package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import java.util.WeakHashMap

// The layer scope's setters in the form the decompiled layer blocks of this package call them.

fun GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}

fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}

fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}

fun GraphicsLayerScope.setShadowElevation(value: Float) {
    shadowElevation = value
}

fun GraphicsLayerScope.setTransformOrigin(value: TransformOrigin) {
    transformOrigin = value
}

fun GraphicsLayerScope.setShape(value: Shape) {
    shape = value
}

fun GraphicsLayerScope.setAmbientShadowColor(value: Color) {
    ambientShadowColor = value
}

fun GraphicsLayerScope.setSpotShadowColor(value: Color) {
    spotShadowColor = value
}

private val changedFlagsByScope = WeakHashMap<GraphicsLayerScope, Int>()

/** The bits of the layer properties a block changed (8 translationX, 0x10 translationY, ...). */
var GraphicsLayerScope.changedFlags: Int
    get() = synchronized(changedFlagsByScope) { changedFlagsByScope[this] ?: 0 }
    set(value) {
        synchronized(changedFlagsByScope) { changedFlagsByScope[this] = value }
    }
