// Stands in for an InMobi SDK view callback (com.inmobi.media.Qo; InMobi is not served): told of the view it
// watches.
package com.inmobi.media

import android.view.View

fun interface Qo {
    fun a(view: View)
}
