package app.drawer

import androidx.drawerlayout.widget.DrawerLayout

/** Layout parameters of a drawer child; [peeking] is set while the drawer shows its edge after a touch. */
class DrawerParams(width: Int, height: Int, gravity: Int) : DrawerLayout.LayoutParams(width, height, gravity) {
    @JvmField
    var peeking: Boolean = false
}
