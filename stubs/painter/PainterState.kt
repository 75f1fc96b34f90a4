// Stands in for Coil's AsyncImagePainter state under the app's renamed name (painter.PainterState; Coil is not
// served): the painter to draw, or null for none.
package painter

import androidx.compose.ui.graphics.painter.Painter

class PainterState(@JvmField val painter: Painter?)
