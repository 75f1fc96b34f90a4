package app.feedback

import com.zenritro.drama.app.module_setting.FeedbackActivity

class SubmitStateCollectJob(binding: FeedbackActivity) {
    private val collected: FeedbackActivity = binding

    suspend fun execute() {
        // Every value goes through FeedbackUiCollector kind 0, which casts it to List.
        collected.getViewModel().submitState.collect(FeedbackUiCollector(collected, 0))
    }
}
