package app.component

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Own-tree name for Hilt's FragmentComponentManager: builds a fragment's component from its
 * activity's; unwrap finds the activity behind a context.
 */
class ComponentHolder(fragment: Fragment) : FragmentComponentManager(fragment) {
    companion object {
        @JvmStatic
        fun unwrap(context: Context): Context = FragmentComponentManager.findActivity(context)
    }
}
