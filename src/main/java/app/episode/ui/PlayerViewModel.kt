/*
 * Provides the base page ViewModel, with a ready flag exposed as a StateFlow and hooks for global
 * language and refresh signals. Its init block starts two collectors in viewModelScope: a
 * StateCollector of type 0 on LanguageState.flow and one of type 1 on ReadyState.flow. Both call
 * the open hooks below. Both gates default to false, so nothing happens until a subclass overrides
 * them. Collection ends when viewModelScope is cancelled.
 */
package app.episode.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.LanguageState
import app.state.ReadyState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 页面级 ViewModel 基类，统一处理语言/刷新监听。
 *
 * 子类覆写 canUpdateLanguage / canRefresh + onLanguageChanged / onRefresh 处理具体逻辑。
 */
open class PlayerViewModel : ViewModel() {

    /** 当前语言代码，子类无需重复声明。 */
    var languageCode: String? = null

    // --- Ready 状态 ---

    private val isReadyFlow = MutableStateFlow(false)
    /**
     * This is a read-only view; writes go only through setReady.
     */
    val readyState: StateFlow<Boolean> = isReadyFlow.asStateFlow()

    fun setReady(value: Boolean) {
        isReadyFlow.value = value
    }

    init {
        viewModelScope.launch {
            // Type 0 selects language handling in StateCollector; type 1 below selects refresh
            // handling.
            LanguageState.flow.collect(StateCollector(this@PlayerViewModel, 0))
        }
        viewModelScope.launch {
            ReadyState.flow.collect(StateCollector(this@PlayerViewModel, 1))
        }
    }

    // ===== 语言回调 =====

    /** 语言是否应该更新。 */
    open fun canUpdateLanguage(): Boolean = false

    /** 语言变化时回调（已过滤重复值）。 */
    open fun onLanguageChanged(languageCode: String) {}

    // ===== 刷新回调 =====

    /** 刷新是否应该执行。 */
    open fun canRefresh(): Boolean = false

    /** 刷新时回调。 */
    open fun onRefresh() {}
}
