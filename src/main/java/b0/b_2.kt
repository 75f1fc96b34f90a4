package b0

import P0.l_2

/** Own-tree name for Compose's Alignment.Horizontal with the item width folded in: a(space, layoutDirection) gives the x offset. */
fun interface b_2 {
    fun a(space: Int, layoutDirection: l_2): Int
}
