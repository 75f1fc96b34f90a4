package L5

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * The painter Compose's Image(ImageBitmap, ...) draws a bitmap with, over its whole size, for
 * [e_2] (Java can't name BitmapPainter's factory: it takes inline-class arguments).
 */
fun bitmapPainter(bitmap: ImageBitmap): Painter = BitmapPainter(bitmap)
