package app.collectors

import app.feedback2.FeedbackImage
import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the feedback screen's attached images: each list replaces the adapter's items and the
 * count. kind is the collector slot the screen gave it (1 for the image list).
 */
class ImageCollector(private val activity: FeedbackActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val images = (value as List<*>).filterIsInstance<FeedbackImage>()
        activity.imageAdapter.items.clear()
        activity.imageAdapter.items.addAll(images)
        activity.imageAdapter.notifyDataSetChanged()
        activity.updateImageCount(images.size)
    }
}
