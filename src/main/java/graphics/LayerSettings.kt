package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

/** The layer scope graphics-layer blocks set (Compose's GraphicsLayerScope). */
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

/** The values a graphics layer modifier gives its layer. */
class LayerSettings(
    @JvmField val scaleX: Float = 1f,
    @JvmField val scaleY: Float = 1f,
    @JvmField val alpha: Float = 1f,
    @JvmField val translationX: Float = 0f,
    @JvmField val translationY: Float = 0f,
    @JvmField val shadowElevation: Float = 0f,
    @JvmField val rotationX: Float = 0f,
    @JvmField val rotationY: Float = 0f,
    @JvmField val rotationZ: Float = 0f,
    @JvmField val cameraDistance: Float = 8f,
    val transformOrigin: TransformOrigin = TransformOrigin.Center,
    @JvmField val shape: Shape = RectangleShape,
    @JvmField val clip: Boolean = false,
    val ambientShadowColor: Color = Color.Black,
    val spotShadowColor: Color = Color.Black,
    val compositingStrategy: CompositingStrategy = CompositingStrategy.Auto,
)
