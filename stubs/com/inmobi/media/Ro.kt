// Stands in for an InMobi SDK helper (com.inmobi.media.Ro; InMobi is not served): the R8-renamed static
// a(...) hands the view to its callback.
package com.inmobi.media

import android.view.View

object Ro {
    @JvmStatic
    fun a(view: View, callback: Qo) {
        callback.a(view)
    }
}
