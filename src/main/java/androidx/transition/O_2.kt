package androidx.transition

import android.view.ViewGroup

/**
 * Own-tree name for androidx.transition's ViewGroupUtils: b(group, suppress) is
 * ViewGroup.suppressLayout (public from API 29, hidden before).
 */
object O_2 {
    @JvmStatic
    fun b(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
