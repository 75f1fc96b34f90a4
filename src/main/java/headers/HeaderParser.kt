package headers

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream
import java.nio.ByteBuffer

/** Glide's ImageHeaderParser under the names the app calls: the orientation or type read from a header. */
interface HeaderParser : ImageHeaderParser {
    fun bufferOrientation(buffer: ByteBuffer, arrayPool: ArrayPool): Int = getOrientation(buffer, arrayPool)

    fun streamOrientation(stream: InputStream, arrayPool: ArrayPool): Int = getOrientation(stream, arrayPool)

    fun streamType(stream: InputStream): ImageHeaderParser.ImageType = getType(stream)
}
