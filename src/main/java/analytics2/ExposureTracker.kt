/*
 * Fires a callback once a view has stayed at least half visible after a fixed delay. Each view has
 * at most one pending check, tracked weakly so detached views can be collected.
 */
package analytics2

import android.graphics.Rect
import android.view.View
import java.util.WeakHashMap

/**
 * 曝光检测工具类
 * - 通过半可见检测 + 延迟触发
 */
internal object ExposureTracker {

    private const val EXPOSURE_DELAY_MS = 500L

    private val pendingExposureChecks = WeakHashMap<View, Runnable>()

    fun scheduleExposureCheck(onExposed: () -> Unit, view: View) {
        // Rescheduling replaces any earlier pending check, so only the latest callback runs.
        cancelExposureCheck(view)
        val task = Runnable {
            pendingExposureChecks.remove(view)
            if (isExposed(view)) {
                onExposed()
            }
        }
        pendingExposureChecks[view] = task
        view.postDelayed(task, EXPOSURE_DELAY_MS)
    }

    fun cancelExposureCheck(view: View) {
        val task = pendingExposureChecks.remove(view) ?: return
        view.removeCallbacks(task)
    }

    fun isExposed(view: View): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) {
            return false
        }

        val rect = Rect()
        val visible = view.getGlobalVisibleRect(rect)
        if (!visible) {
            return false
        }

        val visibleArea = (rect.width().coerceAtLeast(0)) * (rect.height().coerceAtLeast(0))
        val totalArea = view.width * view.height
        if (totalArea <= 0) {
            return false
        }

        // For a 100×100 view with 100×50 visible, 5000×2 ≥ 10000, so it counts as exposed.
        return visibleArea * 2 >= totalArea
    }
}
