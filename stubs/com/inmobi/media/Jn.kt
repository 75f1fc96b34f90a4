// Stands in for an InMobi SDK view callback (com.inmobi.media.Jn; InMobi is not served): told of the view it
// watches.
package com.inmobi.media

import android.view.View

fun interface Jn {
    fun a(view: View)
}
