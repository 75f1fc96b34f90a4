/*
 * Reports a click as rapid when a view with the same id was accepted under 500 ms earlier.
 */
package app.episode.ui

import android.view.View

object ClickThrottle {
    private val lastClickTimes = HashMap<Int, Long>()

    fun isRapidClick(view: View): Boolean {
        val current = System.currentTimeMillis()
        val last = lastClickTimes[view.id] ?: 0L
        // Rapid clicks leave the stored time alone. For example, with an accepted click at 1000, a
        // click at 1400 is rapid and a click at 1600 is accepted.
        return if (current - last < 500) {
            true
        } else {
            lastClickTimes[view.id] = current
            false
        }
    }
}
