package b0

import P0.l_2

/** Own-tree name for Compose's Alignment: a(size, space, layoutDirection) gives the packed offset of size within space. */
fun interface d_2 {
    fun a(size: Long, space: Long, layoutDirection: l_2): Long
}
