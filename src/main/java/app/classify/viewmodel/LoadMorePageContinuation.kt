/*
 * Loads another page of blocks for one category while holding the shared lock, and merges the
 * payload into the current block list. Along the way it publishes a per-category state of loading,
 * idle or error. Only a merge that returns a new list reference is published and cached.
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
 * 加载more page
 * @param category 请求参数
 */
fun ClassifyHomeViewModel.loadMorePage(category: String, pageKey: Int) {
    viewModelScope.launch {
        lock.withLock {
            putBlockState(category, BlockStateLoading)
            // The snapshot is taken before the request so that the identity check below can tell
            // whether the merge produced a different list.
            val currentBlocks = blocks.value
            when (val result = requestWithTimeout { repository.loadPayload(pageKey) }) {
                is NetworkResult.Success -> {
                    val payload = result.data
                    val resolved = resolveBlockList(currentBlocks, payload, category)
                    // If the merge returns the same reference, that is reported as an error
                    // instead of idle, and nothing is published or cached.
                    if (resolved === currentBlocks) {
                        putBlockState(category, BlockStateError())
                    } else {
                        incrementExposure(category)
                        blocks.value = resolved
                        BlockCache.cacheBlocks(initialTabId, resolved)
                        putBlockState(category, BlockStateIdle)
                    }
                }

                is NetworkResult.Error -> {
                    putBlockState(category, BlockStateError(result.message))
                }
                // A loading or null result counts as a failure with no message.
                NetworkResult.Loading -> putBlockState(category, BlockStateError())
                null -> putBlockState(category, BlockStateError())
            }
        }
    }
}
