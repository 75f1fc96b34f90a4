/*
 * Passes each flow emission to a PlayerViewModel, choosing language handling for type 0 and
 * refresh handling for any other type.
 */
package app.episode.ui

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val viewModel: PlayerViewModel, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (type == 0) {
            // A non-String value throws ClassCastException.
            val lang = value as String
            //语言
            if (viewModel.canUpdateLanguage() && viewModel.languageCode != lang) {
                viewModel.languageCode = lang
                viewModel.onLanguageChanged(lang)
            }
        } else {
            // Any emission that is not Unit throws ClassCastException here.
            value as Unit
            //刷新
            if (viewModel.canRefresh()) {
                viewModel.onRefresh()
            }
        }
    }
}
