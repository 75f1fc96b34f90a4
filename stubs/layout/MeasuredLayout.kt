/*
 * Hand-on for Compose's LayoutCoordinates under the name this tree uses (layout.MeasuredLayout;
 * Compose ui is served): packedSize() is the measured size packed as width (high 32 bits) and
 * height (low 32 bits); positionInWindow() packs the window position's float bits the same way.
 */
package layout

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

class MeasuredLayout(val coordinates: LayoutCoordinates) {
    fun packedSize(): Long =
        (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xFFFFFFFFL)

    fun positionInWindow(): Long {
        val offset = coordinates.positionInWindow()
        return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
