package app.file

import io.ktor.utils.io.ChannelReaderScope
import java.io.File
import java.io.RandomAccessFile
import kotlin.coroutines.Continuation

/**
 * The file-writer block: copies every byte read from the channel into [file] from its start, then
 * cuts the file to the number of bytes copied.
 */
class b_2(
    private val file: File,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ChannelReaderScope) -> Unit {
    override suspend fun invoke(scope: ChannelReaderScope) {
        RandomAccessFile(file, "rw").use { out ->
            var copied = 0L
            while (true) {
                val chunk = scope.channel.readAvailable() ?: break
                out.write(chunk)
                copied += chunk.size
            }
            out.setLength(copied)
        }
    }
}
