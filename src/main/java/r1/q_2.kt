package r1

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/**
 * Own-tree name for TextViewCompat's selection action-mode callback wrapper (API 26-27): it hands
 * every call on to the wrapped callback a. b is the text view whose selection it serves.
 */
class q_2(@JvmField val a: ActionMode.Callback, @JvmField val b: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = a.onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = a.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = a.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = a.onDestroyActionMode(mode)
}
