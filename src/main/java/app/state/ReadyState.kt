package app.state

import kotlinx.coroutines.flow.MutableSharedFlow

/** Refresh signals for the open screens' view models (each one asks them to reload). */
object ReadyState {
    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
