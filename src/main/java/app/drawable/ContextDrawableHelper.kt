/*
 * Forwards a context and drawable resource id to ContextCompat.getDrawable, returning its possibly
 * null drawable.
 */
package app.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Own-tree name for androidx.core's ContextCompat.getDrawable.
 */
object ContextDrawableHelper {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
