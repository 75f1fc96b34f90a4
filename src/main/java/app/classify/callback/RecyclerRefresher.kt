/*
 * Coalesces refresh requests for a RecyclerView: scheduleRefresh drops any pending post of
 * refreshTask before posting it again, so at most one stays queued.
 */
package app.classify.callback

import androidx.recyclerview.widget.RecyclerView

import io.bidmachine.media3.ui.v_2

class RecyclerRefresher(@JvmField val recyclerView: RecyclerView) {
    @JvmField
    val listeners = linkedSetOf<Any>()

    @JvmField
    val refreshTask = v_2(this, 16)

    fun scheduleRefresh() {
        recyclerView.removeCallbacks(refreshTask)
        recyclerView.post(refreshTask)
    }
}
