/*
 * Coroutine body that collects the view model's images flow into an ImageCollector built from the
 * activity and 1.
 */
package app.feedback

import app.collectors.ImageCollector
import com.zenritro.drama.app.module_setting.FeedbackActivity
import com.zenritro.drama.app.module_setting.getViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ImageListCollectJob(binding: FeedbackActivity) : suspend (CoroutineScope) -> Unit {
    /** The initializer's form; completion is unused. */
    constructor(binding: FeedbackActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(binding)

    private val owner: FeedbackActivity = binding

    /**
     * Suspends for as long as the flow emits, until it completes or the coroutine is cancelled.
     */
    suspend fun execute() {
        owner.getViewModel().images.collect(ImageCollector(owner, 1))
    }

    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()
}
