package D5

import android.view.View

import com.facebook.appevents.codeless.internal.ViewHierarchy

/**
 * Own-tree name for the Facebook SDK's ViewHierarchy: e(view) is the click listener already set
 * on a view.
 */
object g_2 {
    @JvmStatic
    fun e(view: View): View.OnClickListener? = ViewHierarchy.getExistingOnClickListener(view)
}
