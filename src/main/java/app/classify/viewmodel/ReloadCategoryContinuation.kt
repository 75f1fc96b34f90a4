/*
 * Refetches module data for the current tab while holding the shared lock and merges it into the
 * displayed blocks for one category. It publishes a loading, idle or error state for that
 * category.
 */
package app.classify.viewmodel

import androidx.lifecycle.viewModelScope
import app.classify.feed.BlockCache
import app.classify.feed.BlockStateError
import app.classify.feed.BlockStateIdle
import app.classify.feed.BlockStateLoading
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * 执行fetch category block
 * @param category 请求参数
 */
fun ClassifyHomeViewModel.reloadCategory(category: String) {
    viewModelScope.launch {
        lock.withLock {
            putBlockState(category, BlockStateLoading)
            val currentBlocks = blocks.value
            when (val result = requestWithTimeout { repository.loadModuleData(initialTabId) }) {
                is NetworkResult.Success -> {
                    val newBlocks = result.data
                    // The raw response is cached before merging, so it stays cached even if the
                    // merge is rejected; a successful merge then overwrites it with the merged
                    // list.
                    BlockCache.cacheBlocks(initialTabId, newBlocks)
                    val mergedBlocks = resolveBlockList(currentBlocks, newBlocks, category)
                    // An unchanged list reference counts as an error, and the displayed blocks are
                    // left as they were.
                    if (mergedBlocks === currentBlocks) {
                        putBlockState(category, BlockStateError())
                    } else {
                        incrementExposure(category)
                        blocks.value = mergedBlocks
                        BlockCache.cacheBlocks(initialTabId, mergedBlocks)
                        putBlockState(category, BlockStateIdle)
                    }
                }

                is NetworkResult.Error -> putBlockState(category, BlockStateError(result.message))
                // Loading and null results both end in an error state with no message.
                NetworkResult.Loading -> putBlockState(category, BlockStateError())
                null -> putBlockState(category, BlockStateError())
            }
        }
    }
}
