/*
 * Holds a photo's bitmap, URI, user-generated flag and caption on top of MediaBuilder, and can
 * fill them from an existing SharePhoto.
 */
package sharing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.facebook.share.model.SharePhoto
import media.MediaBuilder

class PhotoShareBuilder(capacity: Int) : MediaBuilder(capacity) {
    var bitmap: Bitmap? = null
    var imageUri: Uri? = null
    var userGenerated: Boolean = false
    var caption: String? = null

    // Copies the parameters and fields of an existing photo into this builder
    fun copyPhoto(photo: SharePhoto?) {
        // A null photo leaves the builder unchanged.
        if (photo == null) {
            return
        }
        (parameters as Bundle).putAll(photo.X)
        bitmap = photo.Y
        imageUri = photo.Z
        userGenerated = photo.e0
        caption = photo.f0
    }
}
