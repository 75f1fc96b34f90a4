// Stands in for BidMachine's asset cache start-up (io.bidmachine.internal.BidMachineAssetCacheInitializer; the
// BidMachine SDK is not served): one media file cache per process, in the app's cache folder.
package io.bidmachine.internal

import android.content.Context
import io.bidmachine.util.cache.MediaFileCacheManager
import java.io.File

object BidMachineAssetCacheInitializer {
    @Volatile
    private var cacheManager: MediaFileCacheManager? = null

    @JvmStatic
    fun getMediaFileCacheManager(context: Context): MediaFileCacheManager =
        cacheManager ?: synchronized(this) {
            cacheManager ?: MediaFileCacheManager(File(context.applicationContext.cacheDir, "bm_media").apply { mkdirs() })
                .also { cacheManager = it }
        }
}
