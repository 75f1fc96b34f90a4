package app.library.videos

import com.zenritro.drama.app.lib_common.model.LibraryVideo

// Every kind matches videos by id.
class VideoIdPredicate(val video: LibraryVideo, val kind: Int) : (LibraryVideo) -> Boolean {
    /**
     * Other fields of either video are never compared.
     */
    override fun invoke(it: LibraryVideo): Boolean {
        return it.vid == video.vid
    }
}
