package imagetypes

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import java.nio.ByteBuffer

/** Own-tree name for Glide's ImageHeaderParserUtils.getType over a buffer: the first type a parser knows. */
object ImageTypes {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resolveType(parsers: List<*>, buffer: ByteBuffer?): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers as List<ImageHeaderParser>, buffer)
}
