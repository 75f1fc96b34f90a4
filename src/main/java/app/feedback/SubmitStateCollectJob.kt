/*
 * Coroutine body that collects the view model's submitState flow into a FeedbackUiCollector with
 * kind 0.
 */
package app.feedback

import com.zenritro.drama.app.module_setting.FeedbackActivity
import com.zenritro.drama.app.module_setting.getViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitStateCollectJob(binding: FeedbackActivity) : suspend (CoroutineScope) -> Unit {
    /** The initializer's form; completion is unused. */
    constructor(binding: FeedbackActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(binding)

    private val collected: FeedbackActivity = binding

    suspend fun execute() {
        // Suspends until the flow completes or the coroutine is cancelled.
        collected.getViewModel().submitState.collect(FeedbackUiCollector(collected, 0))
    }

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
