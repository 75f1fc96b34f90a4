/*
 * Builds Glide request options that apply a single bitmap transformation. Both methods make the
 * same call, so for one transformation either name gives equivalent options.
 */
package requestoptions

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Own-tree name for Glide's RequestOptions factory: transformOptions(t) and ofTransformation(t) are RequestOptions.bitmapTransform(t). */
object RequestOptionsHelper {
    @JvmStatic
    fun transformOptions(transformation: Transformation<Bitmap>): RequestOptions = RequestOptions.bitmapTransform(transformation)

    @JvmStatic
    fun ofTransformation(transformation: Transformation<Bitmap>): RequestOptions = RequestOptions.bitmapTransform(transformation)
}
