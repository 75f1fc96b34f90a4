package app.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A [DrawerLayout] whose drawers peek when the edge is held ([DrawerDragCallback]): [c] finds the
 * drawer on a side, and [v0] records that the children were already sent a cancel.
 */
class PeekDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DrawerLayout(context, attrs) {

    @JvmField
    var v0: Boolean = false

    /** The drawer child on the side of [gravity] (3 left, 5 right), or null. */
    fun c(gravity: Int): View? {
        val side = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) and
            Gravity.HORIZONTAL_GRAVITY_MASK
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as? LayoutParams ?: continue
            val childSide = GravityCompat.getAbsoluteGravity(params.gravity, ViewCompat.getLayoutDirection(child)) and
                Gravity.HORIZONTAL_GRAVITY_MASK
            if (childSide == side) return child
        }
        return null
    }
}
