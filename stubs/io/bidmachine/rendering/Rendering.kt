// Stands in for BidMachine's rendering entry point (io.bidmachine.rendering.Rendering; the BidMachine SDK is
// not served): createRepository(cacheManager) gives the media repository that serves cached ad media.
package io.bidmachine.rendering

import io.bidmachine.util.cache.MediaFileCacheManager
import java.io.File

object Rendering {
    class Repository(private val cacheManager: MediaFileCacheManager) {
        fun getCachedFile(url: String): File? = cacheManager.`getResourceCacheFile$bidmachine_android_sdk_ca_3_5_1`(url)
    }

    @JvmStatic
    fun createRepository(cacheManager: MediaFileCacheManager): Repository = Repository(cacheManager)
}
