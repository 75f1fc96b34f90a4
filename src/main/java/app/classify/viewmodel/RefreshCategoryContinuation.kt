/*
 * Rebuilds the category screen from page one while holding the shared lock. It can first drop this
 * tab's cached blocks and cancel its in-flight job. It then loads the selected module, calls
 * fetchBlocks, loads the first category page and copies that page's fields into screen state. The
 * pending-refresh and loading-more flags are raised before any request and lowered in finally, so
 * they reset even when a request throws or the coroutine is cancelled.
 */
package app.classify.viewmodel

import androidx.lifecycle.viewModelScope
import app.classify.feed.BlockCache
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.module_classify.model.CategoryVideoPageResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * 执行refresh category
 * @param clearCache 是否清除缓存
 */
fun ClassifyHomeViewModel.refreshCategory(clearCache: Boolean) {
    viewModelScope.launch {
        lock.withLock {
            // When the tab id is zero or below, cache clearing is skipped even if clearCache is
            // true.
            if (clearCache && initialTabId > 0) {
                // 清除该 tab 的缓存并取消其未完成的任务
                BlockCache.blocksByPage.remove(initialTabId)
                BlockCache.inFlight.remove(initialTabId)?.cancel()
            }
            setPendingRefresh(true)
            isLoadingMore.value = true
            isVisible.value = true
            // This resets the page to 1; a successful page response below overwrites it with the
            // server's current page.
            pageNumber = 1
            try {
                // 执行request initial category
                when (val result = requestWithTimeout {
                    repository.loadModules(
                        initialTabId = initialTabId,
                        secondTabId = initialSecondTabId,
                        sources = null,
                        mutuallyTypeId = initialMutualTypeId
                    )
                }) {
                    is NetworkResult.Success -> selectedBlock.value = result.data
                    is NetworkResult.Error -> selectedBlock.value = null
                    // Every non-success outcome clears the selected block instead of keeping the
                    // previous one.
                    NetworkResult.Loading -> selectedBlock.value = null
                    null -> selectedBlock.value = null
                }
                // 执行fetch blocks
                fetchBlocks(clearCache)
                // 执行request category page
                when (val result = requestWithTimeout { repository.loadCategoryData(1) }) {
                    is NetworkResult.Success -> {
                        val data: CategoryVideoPageResult = result.data
                        searchKeyword.value = data.title
                        errorText.value = data.mutuallyTypeName
                        isRefreshing.value = data.useWaterfall
                        recentBlocks.value = data.videos
                        // More pages remain while currentPage is below lastPage: page 1 of 3 gives
                        // true, and page 3 of 3 gives false.
                        isVisible.value = data.currentPage < data.lastPage
                        pageNumber = data.currentPage
                        toast.value = null
                    }

                    is NetworkResult.Error -> {
                        // 仅在没有已显示内容时提示错误
                        if (recentBlocks.value.isEmpty()) {
                            // On failure, isVisible keeps the true set above.
                            toast.value = result.message
                        }
                    }

                    NetworkResult.Loading -> {
                        // ignore
                    }

                    null -> {
                        // ignore
                    }
                }
            } finally {
                isLoadingMore.value = false
                setPendingRefresh(false)
            }
        }
    }
}
