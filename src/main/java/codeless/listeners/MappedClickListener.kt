/*
 * Wraps a view's existing click listener: each click first runs that listener, then, if the weakly
 * held root and host views still exist, passes them with the binding to `c_2.c`.
 */
package codeless.listeners

import android.view.View
import V5.a_2
import C5.c_2
import D5.EventBinding
import D5.g_2
import java.lang.ref.WeakReference

@Suppress("unused")
class MappedClickListener(
    private val mapping: EventBinding,
    rootView: View,
    hostView: View,
) : View.OnClickListener {
    private val hostRef = WeakReference(hostView)
    private val rootRef = WeakReference(rootView)
    private val originalListener: View.OnClickListener? = g_2.e(hostView)
    val enabled: Boolean = true

    override fun onClick(view: View) {
        // When `a_2.b` reports true, even the original listener is skipped; throws go to `a_2.a`.
        if (a_2.b(this)) {
            return
        }
        try {
            originalListener?.onClick(view)

            val rootView = rootRef.get() ?: return
            val hostView = hostRef.get() ?: return
            c_2.c(mapping, rootView, hostView)
        } catch (e: Throwable) {
            a_2.a(this, e)
        }
    }
}
