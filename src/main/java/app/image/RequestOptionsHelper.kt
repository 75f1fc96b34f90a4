package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Own-tree name for Glide's RequestOptions factory: fromTransformation(t) = RequestOptions.bitmapTransform(t). */
object RequestOptionsHelper {
    @JvmStatic
    fun fromTransformation(transformation: Transformation<Bitmap>): RequestOptions = RequestOptions.bitmapTransform(transformation)
}
