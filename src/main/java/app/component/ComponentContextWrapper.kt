package app.component

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Own-tree name for Hilt's fragment context wrapper (ViewComponentManager.FragmentContextWrapper),
 * which hands the fragment's own inflater to the views it inflates.
 */
class ComponentContextWrapper : ContextWrapper {
    constructor(base: Context?, fragment: Fragment) :
        super(FragmentComponentManager.createContextWrapper(base, fragment))

    constructor(inflater: LayoutInflater, fragment: Fragment) :
        super(FragmentComponentManager.createContextWrapper(inflater, fragment))
}
