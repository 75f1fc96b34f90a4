package app.classify.track

import android.view.View
import app.exposure.ContentExposureUtil

/**
 * The banner and carousel covers' name for the discover cover exposure
 * (ContentExposureUtil.bindExposure).
 */
object ExposeTracker {
    @JvmStatic
    fun trackExpose(
        hostView: View,
        exposeView: View,
        vid: Int,
        eid: Int,
        extras: Map<String, Any?>,
        dedupKey: String,
    ) = ContentExposureUtil.bindExposure(hostView, exposeView, vid, eid, extras, dedupKey)
}
