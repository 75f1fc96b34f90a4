/*
 * Adapts the cache manager's media-file check to a FileFilter, so directory listings keep only the
 * files it accepts.
 */
package app.cache

import io.bidmachine.util.cache.MediaFileCacheManager
import java.io.File
import java.io.FileFilter

private class MediaFileFilter(private val cacheManager: MediaFileCacheManager) : FileFilter {

    override fun accept(file: File): Boolean {
        return cacheManager.isMediaFile(file)
    }
}
