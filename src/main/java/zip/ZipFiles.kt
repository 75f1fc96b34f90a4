package zip

import java.io.IOException
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath

/** One entry of a zip central directory. */
class ZipEntry(
    @JvmField val canonicalPath: Path,
    @JvmField val isDirectory: Boolean,
    @JvmField val comment: String,
    @JvmField val crc: Long,
    @JvmField val compressedSize: Long,
    @JvmField val size: Long,
    @JvmField val compressionMethod: Int,
    @JvmField val localHeaderOffset: Long,
)

/** The end of central directory record of a zip file. */
class CentralDirectoryRecord(
    @JvmField val entryCount: Long,
    @JvmField val centralDirectoryOffset: Long,
    @JvmField val commentLength: Int,
)

/** Keeps the entries a class path file system serves: everything but class files. */
class ZipEntryFilter private constructor() : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = !(entry as ZipEntry).canonicalPath.name.endsWith(".class", ignoreCase = true)

    companion object {
        @JvmField
        val INSTANCE = ZipEntryFilter()
    }
}

/** Reading of zip central directories. */
object ZipFiles {
    private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x2014b50
    private const val MAX_32 = 0xffffffffL

    /** Reads one central directory file header from [source]. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ZipEntry {
        val signature = source.readIntLe()
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw IOException("bad zip: expected " + toHex(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + toHex(signature))
        }
        // version made by, version needed
        source.skip(4L)
        val flags = source.readShortLe().toInt() and 0xffff
        if (flags and 1 != 0) throw IOException("unsupported zip: general purpose bit flag=" + toHex(flags))
        val compressionMethod = source.readShortLe().toInt() and 0xffff
        // modification time and date
        source.skip(4L)
        val crc = source.readIntLe().toLong() and MAX_32
        var compressedSize = source.readIntLe().toLong() and MAX_32
        var size = source.readIntLe().toLong() and MAX_32
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // disk number, internal and external attributes
        source.skip(8L)
        var offset = source.readIntLe().toLong() and MAX_32
        val name = source.readUtf8(nameSize.toLong())
        if (name.indexOf('\u0000') != -1) throw IOException("bad zip: filename contains 0x00")
        var remaining = extraSize.toLong()
        while (remaining >= 4L) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = (source.readShortLe().toInt() and 0xffff).toLong()
            remaining -= 4L + dataSize
            if (headerId == 1) {
                // The zip64 extra field holds the values the 32-bit fields could not.
                var left = dataSize
                if (size == MAX_32 && left >= 8L) { size = source.readLongLe(); left -= 8L }
                if (compressedSize == MAX_32 && left >= 8L) { compressedSize = source.readLongLe(); left -= 8L }
                if (offset == MAX_32 && left >= 8L) { offset = source.readLongLe(); left -= 8L }
                source.skip(left)
            } else {
                source.skip(dataSize)
            }
        }
        if (remaining > 0L) source.skip(remaining)
        val comment = source.readUtf8(commentSize.toLong())
        val canonicalPath = "/".toPath() / name
        return ZipEntry(canonicalPath, name.endsWith("/"), comment, crc, compressedSize, size, compressionMethod, offset)
    }

    /** The entries by path, with an entry for each parent folder no entry names. */
    @JvmStatic
    fun buildIndex(entries: List<Any?>): Map<Path, ZipEntry> {
        val root = "/".toPath()
        val result = LinkedHashMap<Path, ZipEntry>()
        result[root] = ZipEntry(root, true, "", -1L, -1L, -1L, -1, -1L)
        for (item in entries.map { it as ZipEntry }.sortedBy { it.canonicalPath }) {
            if (result.put(item.canonicalPath, item) != null) continue
            var child = item.canonicalPath
            while (true) {
                val parent = child.parent ?: break
                if (result.containsKey(parent)) break
                result[parent] = ZipEntry(parent, true, "", -1L, -1L, -1L, -1, -1L)
                child = parent
            }
        }
        return result
    }

    @JvmStatic
    fun toHex(value: Int): String = "0x" + Integer.toHexString(value)
}
