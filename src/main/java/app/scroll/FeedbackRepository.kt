package app.scroll

import android.view.View
import android.widget.ListView

/**
 * Auto-scroll of a list while a finger rests near its edge: [DispatchRunnable][app.dispatch5.DispatchRunnable]
 * kind 5 is its frame callback, scrolling [listView] by the [scroller]'s ramped velocity.
 */
class FeedbackRepository(
    @JvmField val target: View,
    @JvmField val listView: ListView,
) {
    /** The ramp of the scroll speed: up over [rampUpDuration] from start, down over [rampDownDuration] after stop. */
    class ClampedScroller {
        @JvmField var rampUpDuration: Int = 500
        @JvmField var rampDownDuration: Int = 500
        @JvmField var startTime: Long = Long.MIN_VALUE
        @JvmField var stopTime: Long = -1
        @JvmField var deltaTime: Long = 0
        @JvmField var stopValue: Float = 0f
        @JvmField var velocity: Int = 0

        fun getValueAt(currentTime: Long): Float {
            if (currentTime < startTime) return 0f
            if (stopTime < 0 || currentTime < stopTime) {
                val elapsed = currentTime - startTime
                return 0.5f * (elapsed.toFloat() / rampUpDuration).coerceIn(0f, 1f)
            }
            val elapsedSinceEnd = currentTime - stopTime
            return (1 - stopValue) + stopValue * (elapsedSinceEnd.toFloat() / rampDownDuration).coerceIn(0f, 1f)
        }
    }

    @JvmField
    val scroller = ClampedScroller()

    @JvmField
    var animating: Boolean = false

    @JvmField
    var needsReset: Boolean = false

    @JvmField
    var needsCancel: Boolean = false

    /** Scrolling goes on while the list can still move in the direction of the velocity. */
    fun shouldAnimate(): Boolean {
        val velocity = scroller.velocity
        return velocity != 0 && listView.canScrollList(velocity)
    }
}
