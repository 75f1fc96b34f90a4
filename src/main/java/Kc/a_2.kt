package Kc

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Own-tree name for androidx.core's ContextCompat: t(context, id) = ContextCompat.getDrawable(context, id). */
object a_2 {
    @JvmStatic
    fun t(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
