package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

/** Glide's ImageReader: one image source read for its orientation, type and bitmap. */
interface ResLayout {
    @Throws(IOException::class)
    fun imageOrientation(): Int

    @Throws(IOException::class)
    fun imageType(): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    fun stopBufferGrowth()
}
