package androidx.compose.foundation.layout

/** Own-tree name for Compose's fill modifiers: b = fillMaxSize(), the whole width and height offered. */
object c_2 {
    @JvmField
    val b: b0.m = Fill(1f, 1f)

    /** A fill element: a and b are the fractions of the offered width and height taken. */
    class Fill(@JvmField val a: Float, @JvmField val b: Float) : b0.k_2
}
