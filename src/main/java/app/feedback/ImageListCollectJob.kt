package app.feedback

import app.collectors.ImageCollector
import com.zenritro.drama.app.module_setting.FeedbackActivity

class ImageListCollectJob(binding: FeedbackActivity) {
    private val owner: FeedbackActivity = binding

    /**
     * This suspends until the images flow completes or the calling coroutine is cancelled.
     */
    suspend fun execute() {
        owner.getViewModel().images.collect(ImageCollector(owner, 1))
    }
}
