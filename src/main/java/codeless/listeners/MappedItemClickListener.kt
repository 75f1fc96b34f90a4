/*
 * Wraps an AdapterView's item-click listener, which is read once at construction: each item click
 * runs it first, then passes the binding and the weakly held root and host views to `c_2.c` if
 * both still exist.
 */
package codeless.listeners

import android.view.View
import android.widget.AdapterView
import C5.c_2
import D5.EventBinding
import java.lang.ref.WeakReference

@Suppress("unused")
class MappedItemClickListener(
    private val mapping: EventBinding,
    rootView: View,
    hostView: AdapterView<*>,
) : AdapterView.OnItemClickListener {
    private val hostRef = WeakReference<AdapterView<*>>(hostView)
    private val rootRef = WeakReference(rootView)
    private val originalListener: AdapterView.OnItemClickListener? = hostView.onItemClickListener
    val enabled: Boolean = true

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long,
    ) {
        // Unlike the click listener, nothing here catches throws, so they reach the caller.
        originalListener?.onItemClick(parent, view, position, id)

        val rootView = rootRef.get() ?: return
        val hostView = hostRef.get() ?: return
        c_2.c(mapping, rootView, hostView)
    }
}
