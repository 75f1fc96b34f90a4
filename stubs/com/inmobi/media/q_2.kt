// Stands in for an InMobi SDK runner (com.inmobi.media.q_2; InMobi is not served): the R8-renamed static
// a(...) runs the task with the context.
package com.inmobi.media

import android.content.Context

object q_2 {
    @JvmStatic
    fun a(context: Context, task: k_2) {
        task.a(context)
    }
}
