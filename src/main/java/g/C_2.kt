package g

import androidx.activity.OnBackPressedDispatcher

/**
 * Own-tree name for androidx.activity.OnBackPressedDispatcher. f() is updateEnabledCallbacks: it
 * re-reads whether any callback is enabled and keeps the answer in [hasEnabledCallbacks].
 */
class C_2(val dispatcher: OnBackPressedDispatcher) {
    var hasEnabledCallbacks: Boolean = dispatcher.hasEnabledCallbacks()
        private set

    fun f() {
        hasEnabledCallbacks = dispatcher.hasEnabledCallbacks()
    }
}
