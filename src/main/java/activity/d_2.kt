package activity

import android.app.Activity

/** Back-press fallbacks of an activity, chosen by kind: 1 finishes it, as a back press with no handler does. */
class d_2(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.finishAfterTransition()
        }
    }
}
