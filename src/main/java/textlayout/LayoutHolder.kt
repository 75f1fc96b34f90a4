/*
 * Wraps an Android text Layout. LayoutLines passes line-count and line-offset lookups straight to
 * that layout. TextCharIterator walks the characters of text from 0 until end and answers
 * CharacterIterator.DONE at either edge.
 */
package textlayout

import android.text.Layout
import java.text.CharacterIterator

/** Holds the Android [layout] of a laid-out text. */
open class LayoutHolder(@JvmField val layout: Layout)

/** Line lookups over an Android [layout]. */
class LayoutLines(@JvmField val layout: Layout) {
    val lineCount: Int
        get() = layout.lineCount

    fun lineForOffset(offset: Int): Int = layout.getLineForOffset(offset)

    fun lineStart(line: Int): Int = layout.getLineStart(line)

    fun lineEnd(line: Int): Int = layout.getLineEnd(line)
}

/** A character iterator over the first [end] characters of [text]. */
class TextCharIterator(private val end: Int, private val text: CharSequence) : CharacterIterator {
    private var index = 0

    override fun first(): Char {
        index = 0
        return current()
    }

    /**
     * For an empty range the index stays at 0 and DONE comes back.
     */
    override fun last(): Char {
        if (end == 0) {
            index = 0
            return CharacterIterator.DONE
        }
        index = end - 1
        return text[index]
    }

    override fun current(): Char = if (index in 0 until end) text[index] else CharacterIterator.DONE

    /**
     * Stepping past the last character pins the index at end, so every later call also returns
     * DONE.
     */
    override fun next(): Char {
        index++
        if (index >= end) {
            index = end
            return CharacterIterator.DONE
        }
        return text[index]
    }

    /**
     * At the start nothing moves and DONE comes back.
     */
    override fun previous(): Char {
        if (index <= 0) return CharacterIterator.DONE
        index--
        return text[index]
    }

    /**
     * The position end itself is allowed: with end 3, setIndex(3) returns DONE and setIndex(4)
     * throws.
     */
    override fun setIndex(position: Int): Char {
        require(position in 0..end) { "invalid position" }
        index = position
        return current()
    }

    override fun getBeginIndex(): Int = 0

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    /**
     * The copy starts at this iterator's position.
     */
    override fun clone(): Any = TextCharIterator(end, text).also { it.index = index }
}
