package androidx.compose.ui.draw

/** Own-tree name for Compose's draw modifiers: a(modifier, onDraw) = drawBehind, onDraw drawing before the content. */
object a_2 {
    @JvmStatic
    fun a(modifier: b0.m, onDraw: Function1<Any?, Unit>): b0.m = modifier.d(DrawBehind(onDraw))

    /** The drawBehind element: a draws into the draw scope it is given. */
    class DrawBehind(@JvmField val a: Function1<Any?, Unit>) : b0.k_2
}
