/*
 * Loads the classify tabs, publishes them through updateTabs in two filtering passes, then
 * prefetches adjacent tabs and loads the recent floating item. setLoading(true) brackets the
 * request, and an error message goes to errorState. The finally block clears loading if an error
 * or cancellation left it shown.
 */
package app.classify.viewmodel

import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlin.math.max

internal suspend fun ClassifyViewModel.loadTabs() {
    setLoading(true)
    try {
        when (val result = repository.loadClassifyTabs()) {
            is NetworkResult.Success -> {
                val data = result.data
                // Clamps the current selection into the new list: index 7 with 5 tabs gives 4, and
                // an empty list gives 0.
                val fallbackIndex = selectedIndexState.value.coerceIn(0, max(data.size - 1, 0))
                val targetTabId = data.getOrNull(fallbackIndex)?.id
                val visibleTabs = filterVisibleItems(
                    items = data,
                    targetTabId = fallbackIndex,
                    virtualLoadNumber = 0
                )
                updateTabs(tabs = visibleTabs.ifEmpty { data }, selectedTabId = targetTabId)
                errorState.value = null
                // Loading is cleared as soon as the first tab list is published, before the second
                // pass and the prefetch.
                setLoading(false)
                if (data.isNotEmpty()) {
                    val targetId = selectedTabIdState.value
                    // Prefers the tab whose id matches the selected id after the first update. If
                    // that tab is gone, it falls back to the clamped index.
                    val targetIndex = data.indexOfFirst { it.id == targetId }.takeIf { it >= 0 } ?: fallbackIndex
                    val filteredTabs = filterVisibleItems(
                        items = data,
                        targetTabId = targetIndex,
                        virtualLoadNumber = 1
                    )
                    // An empty second pass keeps the tabs from the first pass.
                    if (filteredTabs.isNotEmpty()) {
                        updateTabs(tabs = filteredTabs, selectedTabId = targetId)
                    }
                }
                prefetchAdjacentTabs()
                loadRecentFloating()
            }

            is NetworkResult.Error -> {
                errorState.value = result.message
            }

            NetworkResult.Loading -> Unit
        }
    } finally {
        // Hide the loading state only if it is still shown
        if (loadingState.isLoading.value) {
            setLoading(false)
        }
    }
}
