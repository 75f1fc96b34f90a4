package M4

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Own-tree name for Glide's RequestOptions: v(t) = RequestOptions.bitmapTransform(t). */
object e_2 {
    @JvmStatic
    fun v(transformation: Transformation<Bitmap>): RequestOptions = RequestOptions.bitmapTransform(transformation)
}
