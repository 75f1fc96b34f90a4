/*
 * Holds the exposure state of one view and debounces its checks. scheduleCheck removes any queued
 * ExposureCheckTask from hostView before posting a new one, so at most one check is queued. Once
 * finished is set, nothing more is posted.
 */
package app.classify.feed

import android.view.View
import app.exposure.ExposureCheckTask

class ExposureTracker(
  val hostView: View,
  val exposeView: View,
  val position: Int,
  val column: Int,
  val extras: Map<String, Any?>,
  val dedupKey: String,
) {
  /**
   * This must be assigned before the first scroll callback, which calls it with source 1.
   */
  lateinit var tryTrack: (Int) -> Unit
  var scrollListener: ScrollChangeListener? = null
  var pendingCheck: ExposureCheckTask? = null
  var lastCheckTime = 0L
  var exposed = false
  var finished = false

  fun scheduleCheck(callSource: Int, delay: Long) {
    if (finished) return
    pendingCheck?.let {
      hostView.removeCallbacks(it)
      pendingCheck = null
    }
    pendingCheck = ExposureCheckTask(callSource, 12, this).also {
      hostView.postDelayed(it, delay)
    }
  }
}
