package bufferutil

import java.nio.ByteBuffer

/** Buffer helpers: [rewind] sets the position back to zero and gives the buffer. */
object Buffers {
    @JvmStatic
    fun rewind(buffer: ByteBuffer): ByteBuffer {
        buffer.position(0)
        return buffer
    }
}
