package app.resume

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells pages that are open that the saved user changed (UserSessionStore.saveUserInfo), so they
 * refresh what they show of the user when they resume.
 */
object ResumePageTask {
    @JvmField
    val dispatcher = Dispatcher()

    class Dispatcher {
        private val signals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        /** One value per change; a collector that is busy sees a burst of changes as one. */
        val events: SharedFlow<Unit> = signals.asSharedFlow()

        fun dispatch(value: Unit) {
            signals.tryEmit(value)
        }
    }
}
