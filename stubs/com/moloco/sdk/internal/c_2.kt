// Stands in for the Moloco SDK's view tracker (com.moloco.sdk.internal.c_2; Moloco is not served): the
// R8-renamed static a(...) starts tracking a view once it is attached; tracked views are kept in order.
package com.moloco.sdk.internal

import android.view.View

class c_2 {
    val trackedViews: MutableList<View> = ArrayList()

    companion object {
        @JvmStatic
        fun a(handler: c_2, view: View) {
            if (view !in handler.trackedViews) handler.trackedViews.add(view)
        }
    }
}
