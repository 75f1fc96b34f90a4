// Stands in for the Moloco SDK's attach waiter (com.moloco.sdk.internal.b_2; Moloco is not served): when
// the watched view is attached it stops listening and hands the view to the tracker.
package com.moloco.sdk.internal

import android.view.View

class b_2(
    private val watched: View,
    private val handler: c_2,
    private val view: View,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        watched.removeOnAttachStateChangeListener(this)
        c_2.a(handler, view)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
