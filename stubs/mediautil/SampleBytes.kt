// Stands in for a piece of androidx.media3 (ExoPlayer; not served here), under the name the app uses: ParsableByteArray: bytes read from [position] up to [limit].
package mediautil

class SampleBytes(@JvmField val data: ByteArray, @JvmField var limit: Int = data.size) {
    @JvmField
    var position: Int = 0

    fun bytesLeft(): Int = limit - position

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readString(length: Int, charset: java.nio.charset.Charset): String {
        val text = String(data, position, length, charset)
        position += length
        return text
    }

    fun skipBytes(count: Int) {
        setPosition(position + count)
    }

    fun setPosition(position: Int) {
        require(position in 0..limit) { "position $position out of 0..$limit" }
        this.position = position
    }
}
