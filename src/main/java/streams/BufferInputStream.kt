package streams

import com.bumptech.glide.util.ByteBufferUtil
import java.io.InputStream
import java.io.FilterInputStream
import java.nio.ByteBuffer

/** An InputStream over a ByteBuffer's remaining bytes (Glide's ByteBufferUtil.toStream). */
class BufferInputStream(buffer: ByteBuffer) : FilterInputStream(ByteBufferUtil.toStream(buffer) as InputStream)
