package app.image.options

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Own-tree name for Glide's RequestOptions factory: cornerOptions(t) = RequestOptions.bitmapTransform(t). */
object RequestOptionsHelper {
    @JvmStatic
    fun cornerOptions(transformation: Transformation<Bitmap>): RequestOptions = RequestOptions.bitmapTransform(transformation)
}
