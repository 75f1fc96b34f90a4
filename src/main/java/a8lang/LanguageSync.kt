package a8lang

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Publishes the app language after the start-up has saved and applied a new one, so screens
 * that are already open can follow it.
 */
object LanguageSync {
    private val state = MutableStateFlow<String?>(null)

    /** The last language synced at start-up, null before any. */
    @JvmStatic
    val language: StateFlow<String?> = state.asStateFlow()

    @JvmStatic
    fun sync(languageCode: String) {
        state.value = languageCode
    }
}
