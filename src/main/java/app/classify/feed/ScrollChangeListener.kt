/*
 * Forwards view tree scroll changes according to kind. Kind 0 asks an ExposureTracker to try
 * tracking with source 1. Any other kind casts data to AndroidComposeView and calls its o().
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.classify.feed

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView

/**
 * ViewTreeObserver 的「滚动变化」回调，按 [kind] 决定 [data] 的处理——
 * 0=曝光追踪器 [ExposureTracker]，其他=[AndroidComposeView]。
 */
class ScrollChangeListener(
  private val data: Any,
  private val kind: Int,
) : ViewTreeObserver.OnScrollChangedListener {
  override fun onScrollChanged() {
    when (kind) {
      0 -> {
        val caller = data as ExposureTracker
        // Finished trackers, and hosts that have left the window, are ignored even though the
        // listener may still be registered.
        if (!caller.finished && caller.hostView.isAttachedToWindow) {
          caller.tryTrack(1)
        }
      }
      else -> (data as AndroidComposeView).o()
    }
  }
}
