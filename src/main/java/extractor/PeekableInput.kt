package extractor

import java.io.IOException

/**
 * Own-tree name for media3's ExtractorInput, seen from its peek side: bytes can be looked at
 * ahead of the read position without consuming them; peekPosition is how far the peek has gone.
 */
interface PeekableInput {
    var peekPosition: Long

    /** Copies length peeked bytes into target; false only at end of input when allowEndOfInput. */
    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    @Throws(IOException::class)
    fun skipPeek(length: Int, allowEndOfInput: Boolean): Boolean
}
