// Stands in for an InMobi SDK task (com.inmobi.media.k_2; InMobi is not served): work run with a context.
package com.inmobi.media

import android.content.Context

fun interface k_2 {
    fun a(context: Context)
}
