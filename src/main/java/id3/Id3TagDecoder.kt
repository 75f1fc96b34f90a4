package id3

import androidx.media3.common.Metadata
import frames.FrameFilter

/**
 * Own-tree name for media3's Id3Decoder: splits one ID3v2 tag (header included) into its frames,
 * keeping the frames the filter accepts (all of them without a filter).
 */
class Id3TagDecoder(private val framePredicate: FrameFilter?) {

    /** Null when the bytes do not start with a valid ID3v2 header. */
    fun decode(size: Int, data: ByteArray): Metadata? {
        if (size < 10 || data[0] != 'I'.code.toByte() || data[1] != 'D'.code.toByte() || data[2] != '3'.code.toByte()) {
            return null
        }
        val majorVersion = data[3].toInt() and 0xFF
        if (majorVersion < 2 || majorVersion > 4) {
            return null
        }
        val flags = data[5].toInt() and 0xFF
        val end = minOf(size, 10 + synchSafe(data, 6))
        var position = 10
        // Version 3 and 4 tags may carry an extended header, which is skipped.
        if (majorVersion >= 3 && flags and 0x40 != 0 && position + 4 <= end) {
            val extendedSize = if (majorVersion == 4) synchSafe(data, position) else int32(data, position) + 4
            position += extendedSize
        }
        val idLength = if (majorVersion == 2) 3 else 4
        val headerLength = if (majorVersion == 2) 6 else 10
        val entries = ArrayList<Id3Frame>()
        while (position + headerLength <= end) {
            // A zero byte where a frame id should start begins the padding.
            if (data[position].toInt() == 0) {
                break
            }
            val id0 = data[position].toInt() and 0xFF
            val id1 = data[position + 1].toInt() and 0xFF
            val id2 = data[position + 2].toInt() and 0xFF
            val id3 = if (majorVersion == 2) 0 else data[position + 3].toInt() and 0xFF
            val frameSize = when (majorVersion) {
                2 -> (data[position + 3].toInt() and 0xFF shl 16) or
                    (data[position + 4].toInt() and 0xFF shl 8) or (data[position + 5].toInt() and 0xFF)
                3 -> int32(data, position + 4)
                else -> synchSafe(data, position + 4)
            }
            val bodyStart = position + headerLength
            if (frameSize < 0 || bodyStart + frameSize > end) {
                break
            }
            if (framePredicate == null || framePredicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                val id = String(data, position, idLength, Charsets.ISO_8859_1)
                entries.add(Id3Frame(id, data.copyOfRange(bodyStart, bodyStart + frameSize)))
            }
            position = bodyStart + frameSize
        }
        return Metadata(entries)
    }

    private fun synchSafe(data: ByteArray, offset: Int): Int =
        (data[offset].toInt() and 0x7F shl 21) or (data[offset + 1].toInt() and 0x7F shl 14) or
            (data[offset + 2].toInt() and 0x7F shl 7) or (data[offset + 3].toInt() and 0x7F)

    private fun int32(data: ByteArray, offset: Int): Int =
        (data[offset].toInt() and 0xFF shl 24) or (data[offset + 1].toInt() and 0xFF shl 16) or
            (data[offset + 2].toInt() and 0xFF shl 8) or (data[offset + 3].toInt() and 0xFF)
}
