package app.classify.viewmodel

import com.zenritro.drama.app.module_classify.model.ClassifyTabItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The discover header: its tabs and the state of the tab request. */
data class ClassifyUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val tabs: List<ClassifyTabItem> = emptyList()
)

/** Whether the tab request is running. */
class LoadingState {
    val isLoading = MutableStateFlow(false)
}
