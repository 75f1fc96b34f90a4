/*
 * Caches recommend blocks per page id and merges concurrent loads of the same page. fetchBlocks
 * first checks the map without the mutex. It then calls lockAndAcquireEntry, which returns a
 * cached hit, an in-flight deferred to await, or a newly registered deferred that marks this
 * caller as the loader. The loader runs networkLoad outside the mutex and caches only a success.
 * lockAndCompleteLoad then removes the registration and completes the deferred, so every waiter
 * gets the same result, errors included.
 */
package app.classify.feed

import app.deferred.CoroutineLauncher
import app.deferred.DeferredResult
import app.deferred.DeferredResultImpl
import app.sync.MutexFactory
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.NetworkResult

/**
 * 分类推荐分块内存缓存。
 *
 * 缓存命中时直接返回；同一页的并发加载共享同一次结果。
 */
object BlockCache {
  /** 各页缓存的推荐块数据；请求成功后填充。 */
  internal val blocksByPage = LinkedHashMap<Int, List<ClassifyRecommendBlock>>()
  /** 正在加载中的页，后来的调用等待同一结果。 */
  internal val inFlight = LinkedHashMap<Int, DeferredResult>()
  private val lock = MutexFactory.create()

  @JvmStatic
  fun cacheBlocks(pageId: Int, blocks: List<ClassifyRecommendBlock>) {
    // Pages with id 0 or below are never stored.
    if (pageId <= 0) return
    blocksByPage[pageId] = blocks
  }

  /** 单次原子读写临界区：命中缓存、复用进行中的加载，或在 [inFlight] 中登记本次加载任务 */
  suspend fun lockAndAcquireEntry(pageId: Int, silentRefresh: Boolean): CacheEntry {
    lock.c(null)
    try {
      // A silent refresh skips the cached copy but still joins a load that is already running.
      if (!silentRefresh) {
        blocksByPage[pageId]?.let { cached ->
          return LoadSuccess(NetworkResult.Success(cached))
        }
      }
      inFlight[pageId]?.let { existing ->
        return LoadWait(existing)
      }
      CoroutineLauncher.create().also { deferred ->
        inFlight[pageId] = deferred
      }
      return PendingEntry
    } finally {
      lock.e(null)
    }
  }

  /** 移除该页的加载登记，并以 [result] 唤醒等待者 */
  suspend fun lockAndCompleteLoad(pageId: Int, result: NetworkResult<List<ClassifyRecommendBlock>>) {
    lock.c(null)
    val pending = try {
      inFlight.remove(pageId)
    } finally {
      lock.e(null)
    }
    // The deferred is completed after the mutex section ends, so waiters resume without contending
    // for it.
    if (pending != null) (pending as DeferredResultImpl).complete(result)
  }

  suspend fun fetchBlocks(
    pageId: Int,
    silentRefresh: Boolean,
    networkLoad: suspend () -> NetworkResult<List<ClassifyRecommendBlock>>,
  ): NetworkResult<List<ClassifyRecommendBlock>> {
    // A page id of 0 or less returns an empty success without touching the cache or the network.
    if (pageId <= 0) return NetworkResult.Success(emptyList())
    if (!silentRefresh) {
      blocksByPage[pageId]?.let { cached ->
        return NetworkResult.Success(cached)
      }
    }

    when (val stage = lockAndAcquireEntry(pageId, silentRefresh)) {
      is LoadSuccess -> return stage.value
      is LoadWait -> return (stage.deferred as DeferredResultImpl).await() as NetworkResult<List<ClassifyRecommendBlock>>
      PendingEntry -> Unit
    }

    // Pending：由本次调用执行加载，成功后写入缓存，再唤醒等待者
    val finalResult = try {
      networkLoad().also { r ->
        if (r is NetworkResult.Success) cacheBlocks(pageId, r.data)
      }
    } catch (e: Exception) {
      NetworkResult.Error(e.message.orEmpty(), null)
    }
    lockAndCompleteLoad(pageId, finalResult)
    return finalResult
  }
}
