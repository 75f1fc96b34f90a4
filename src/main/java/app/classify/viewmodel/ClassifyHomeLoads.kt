package app.classify.viewmodel


/**
 * The first load of a tab page (banner module, recommend blocks, category page 1), served from
 * the block cache when the tab was prefetched.
 */
internal suspend fun initialLoadCoroutine(viewModel: ClassifyHomeViewModel) {
    refreshBlocksCoroutine(viewModel = viewModel, restoreRecent = false)
}

/**
 * Reloads the whole tab page; restoreRecent drops the tab's cached blocks first so that fresh
 * ones are fetched and their exposures counted again.
 */
internal suspend fun refreshBlocksCoroutine(viewModel: ClassifyHomeViewModel, restoreRecent: Boolean) {
    viewModel.refreshCategory(clearCache = restoreRecent)
}
