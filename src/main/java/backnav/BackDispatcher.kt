package backnav

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/** Own-tree name for androidx.activity.OnBackPressedDispatcher: hands each call on to it. */
class BackDispatcher(val dispatcher: OnBackPressedDispatcher) {

    /** Adds [callback] while [owner] is at least STARTED. */
    fun addCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) =
        dispatcher.addCallback(owner, callback)

    /** Adds [callback] for good (until it is removed). */
    fun register(callback: OnBackPressedCallback) = dispatcher.addCallback(callback)
}
