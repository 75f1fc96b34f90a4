package app.drawer

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * The drag callback of one side of a [PeekDrawerLayout]: after the edge is held, the peek pass
 * ([app.dispatch5.DispatchRunnable]'s last kind) slides the drawer out by the edge size.
 */
class DrawerDragCallback(
    @JvmField val gravity: Int,
    @JvmField val drawerLayout: PeekDrawerLayout,
) : ViewDragHelper.Callback() {

    /** The drag helper of this side, created once the layout is known. */
    class DragHelper(private val helper: ViewDragHelper) {
        val edgeSize: Int
            get() = helper.edgeSize

        fun slideViewTo(view: View, left: Int, top: Int): Boolean = helper.smoothSlideViewTo(view, left, top)
    }

    @JvmField
    val dragHelper: DragHelper = DragHelper(ViewDragHelper.create(drawerLayout, 1.0f, this))

    override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === drawerLayout.c(gravity)
}
