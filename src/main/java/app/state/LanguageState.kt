package app.state

import a8lang.LanguageSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The app language codes as the start-up syncs them (none before the first sync). */
object LanguageState {
    val flow: Flow<String> = LanguageSync.language.filterNotNull()
}
