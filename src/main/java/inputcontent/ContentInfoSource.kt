package inputcontent

import android.content.ClipDescription
import android.net.Uri

/** InputContentInfoCompat's implementation: the content's URI and description, an optional link, and permission handling. */
interface ContentInfoSource {
    fun contentUri(): Uri

    fun getDescription(): ClipDescription

    fun linkUri(): Uri

    fun requestPermission()

    fun unwrap(): Any?
}
