package tracking

import android.view.View
import app.exposure.ContentExposureUtil

/**
 * The video card's name for the discover cover exposure: formatRange joins the card's category
 * and position into the key part, trackExpose binds the exposure (ContentExposureUtil).
 */
object ExposureTracker {
    @JvmStatic
    fun formatRange(rangeStart: Long, rangeEnd: Long): String = "$rangeStart-$rangeEnd"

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
