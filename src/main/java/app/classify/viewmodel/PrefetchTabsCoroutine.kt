/*
 * Loads each given index in order, one page after another.
 */
package app.classify.viewmodel

internal suspend fun ClassifyViewModel.prefetchTabsCoroutine(indices: List<Int>) {
    for (index in indices) {
        loadPage(index)
    }
}
