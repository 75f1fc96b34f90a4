package app.events

import com.zenritro.drama.app.lib_common.model.LibraryVideo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * App-wide changes to the user's dramas. A buffer of 16 lets tryEmit succeed without a collector;
 * there is no replay.
 */
object AppEvents {
    /** A drama was just watched (its latest episode); lists of recent dramas put it first. */
    val events = MutableSharedFlow<LibraryVideo>(extraBufferCapacity = 16)

    /** Dramas removed from the watch history, by vid. */
    val mutableRemovedVideoIds = MutableSharedFlow<Set<Int>>(extraBufferCapacity = 16)
    val removedVideoIds: SharedFlow<Set<Int>> = mutableRemovedVideoIds

    /** The same removals, as the Profile tab's history carousel reads them. */
    val updates: SharedFlow<Set<Int>> get() = mutableRemovedVideoIds
}
