/*
 * Stateless helpers that join strings and numbers, scale hash codes, log warnings, set text spans
 * and add pairs to lists. Most are a single expression or a short chain of StringBuilder appends.
 * Helpers that take a builder append to it and so change the caller's object.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import com.google.common.collect.ImmutableList
import com.moloco.sdk.internal.publisher.L_2
import io.bidmachine.media3.common.util.Log
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import lists.StringLists
import util.BuildVersion

object StringHelpers {

    /**
     * Items are joined with a bare comma and no spaces, so [a, b] gives "a,b".
     */
    fun joinListWithComma(): String = StringLists.ITEMS.joinToString(",")

    fun endsWithOffset(offset: Int, text: String, affix: String): Boolean {
        // The check starts offset characters before the end. For example, with text "abcdef",
        // offset 3 and affix "de", checking starts at index 3 and returns true even though "de" is
        // not the actual suffix. An offset larger than the length gives a negative index, and the
        // result is false.
        return text.startsWith(affix, text.length - offset)
    }

    /**
     * Offset 1 is the last element. Offset 0, or an offset larger than the size, throws
     * IndexOutOfBoundsException.
     */
    fun getFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

    fun concat3(a: String, b: String, c: String): String = a + b + c

    // Codes 4 and 5 are terminal, 1 to 3 are not; any other code throws.
    fun isTerminalCode(code: Int): Boolean {
        return when (code) {
            1, 2, 3 -> false
            4, 5 -> true
            else -> throw NullPointerException()
        }
    }

    fun scaleAndAdd(value: Int, scale: Int, first: Int, second: Int): Int {
        // For example, value 3, scale 4, first 1 and second 2 give 15. Int overflow wraps
        // silently.
        return (value * scale) + first + second
    }

    fun hashListScaled(seed: Int, multiplier: Int, list: List<*>): Int {
        // The seed is added before scaling, so an empty list, whose hash is 1, gives (1 + seed) *
        // multiplier.
        return (list.hashCode() + seed) * multiplier
    }

    fun hashBytesScaled(seed: Int, multiplier: Int, bytes: ByteArray): Int {
        // The array's contents are hashed, not its identity, so equal byte arrays give equal
        // results.
        return (bytes.contentHashCode() + seed) * multiplier
    }

    fun hashImmutableListScaled(list: ImmutableList<*>, seed: Int, multiplier: Int): Int {
        return (list.hashCode() + seed) * multiplier
    }

    fun concatIntString(value: Int, text: String): String = value.toString() + text

    fun joinIntBetween(value: Int, first: String, second: String): String {
        // The value goes between the two strings, so 5, "[" and "]" give "[5]".
        return StringBuilder(first).append(value).append(second).toString()
    }

    /**
     * The returned string also contains whatever the builder held before the call, and the builder
     * keeps the appended text.
     */
    fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
        return builder.append(value).append(text).toString()
    }

    @JvmStatic
    fun concatStrings(first: String, second: String): String = first + second

    fun concatThreeStrings(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    fun appendFloatAndChar(builder: StringBuilder, value: Float, ch: Char): String {
        return builder.append(value).append(ch).toString()
    }

    fun appendIntAndStrings(
        builder: StringBuilder,
        value: Int,
        first: String,
        second: String,
        third: String,
    ): String {
        return builder.append(value).append(first).append(second).append(third).toString()
    }

    fun appendStringAndChar(builder: StringBuilder, text: String, ch: Char): String {
        return builder.append(text).append(ch).toString()
    }

    fun appendStringsAndInt(
        builder: StringBuilder,
        first: String,
        second: String,
        value: Int,
        third: String,
    ): String {
        return builder.append(first).append(second).append(value).append(third).toString()
    }

    fun createCheckedBuilder(value: String?, name: String): StringBuilder {
        // A null value throws, and the exception names it with name. The value never goes into the
        // returned builder, which is empty.
        Intrinsics.checkNotNullExpressionValue(value, name)
        return StringBuilder()
    }

    fun buildConcatenated(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
    ): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    fun createObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        // The ref's element stays null; value is passed on but not stored in the ref.
        val ref = Ref.ObjectRef<Any?>()
        L_2.y(value)
        return ref
    }

    fun validateIndices(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        BuildVersion.validate(first)
        BuildVersion.validate(second)
        BuildVersion.validate(third)
        BuildVersion.validate(fourth)
        BuildVersion.validate(fifth)
    }

    fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        // Each call creates a new StyleSpan, so no span object is shared between ranges.
        builder.setSpan(StyleSpan(style), start, end, flags)
    }

    fun logWarningWithCode(code: Int, prefix: String, tag: String) {
        // The message is the prefix followed by the code, so "bad code " and 7 give "bad code 7".
        Log.w(tag, StringBuilder(prefix).append(code).toString())
    }

    fun setUnderlineSpan(builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        builder.setSpan(UnderlineSpan(), start, end, flags)
    }

    fun logWarning(prefix: String, message: String, tag: String) {
        Log.w(tag, StringBuilder(prefix).append(message).toString())
    }

    fun addPair(first: String?, second: String?, list: ArrayList<Pair<String?, String?>>) {
        // Nulls are stored as they are, and the list keeps duplicates in insertion order.
        list.add(Pair(first, second))
    }

    fun appendAll(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        // Unlike appendIntAndStrings, this returns nothing; the only effect is on builder.
        builder.append(value).append(first).append(second).append(third)
    }

    @JvmStatic
    fun appendAndBuild(value: Int, suffix: String, builder: StringBuilder): String {
        return builder.append(value).append(suffix).toString()
    }
}
