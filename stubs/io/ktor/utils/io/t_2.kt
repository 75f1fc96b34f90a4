/*
 * Stands in for Ktor's ByteReadChannel (io.ktor.utils.io.t_2, an R8-renamed class; Ktor is not
 * served): a channel over content that is already complete. f() is its read buffer, h() tells that
 * everything was read, c(min) waits for at least min buffered bytes and answers whether they are
 * there (no more content ever arrives, so it answers at once).
 */
package io.ktor.utils.io

open class t_2(content: ByteArray = ByteArray(0)) {

    private val buffer = Buffer(content)

    fun f(): Buffer = buffer

    fun h(): Boolean = buffer.exhausted()

    open suspend fun c(min: Int): Boolean = buffer.Z >= min

    /** The channel's buffered bytes: X is the head segment, Z the number of readable bytes. */
    class Buffer(content: ByteArray) {
        @JvmField
        var X: Segment? = if (content.isEmpty()) null else Segment(content, 0, content.size)

        val Z: Long
            get() = X?.let { (it.c - it.b).toLong() } ?: 0L

        fun exhausted(): Boolean = Z == 0L

        fun skip(count: Long) {
            val head = X ?: throw java.io.EOFException()
            require(count <= head.c - head.b) { "Skipping past the buffered bytes" }
            head.b += count.toInt()
            if (head.b == head.c) X = null
        }
    }

    /** A piece of the buffer: a holds the bytes, b..c the readable range. */
    class Segment(@JvmField val a: ByteArray, @JvmField var b: Int, @JvmField var c: Int) {
        /** The number of readable bytes. */
        fun a(): Int = c - b
    }
}
