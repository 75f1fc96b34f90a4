package Kc

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Own-tree name for androidx.core's ContextCompat: t(context, id) = ContextCompat.getDrawable(context, id).
 * Also Compose helpers: a(x, y) = IntOffset(x, y) packed; y(composer, modifier) = materialize, every
 * composed modifier replaced by the modifier its factory builds with the composer.
 */
object a_2 {
    @JvmStatic
    fun t(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun a(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    @JvmStatic
    fun y(composer: P.n_2, modifier: b0.m): b0.m = when (modifier) {
        is b0.g_2 -> {
            @Suppress("UNCHECKED_CAST")
            val factory = modifier.Z as Function3<Any?, Any?, Any?, Any?>
            y(composer, factory.invoke(b0.j_2.X, composer, 0) as b0.m)
        }
        is b0.m.Combined -> y(composer, modifier.outer).d(y(composer, modifier.inner))
        else -> modifier
    }
}
