/*
 * Percent-encodes one range of a string for use in a URL, one code point at a time, into an okio
 * Buffer. Each code point is dropped, written as it is, or turned into its bytes in the given
 * charset (UTF-8 when none is given). Each of those bytes is written as a percent sign and two
 * uppercase hex digits. isPercentEncoded lets strict, already-encoded input keep its valid
 * escapes.
 */
package urls

import java.nio.charset.Charset
import okio.Buffer

/** OkHttp's URL component canonicalization, in its compiled form with a defaults mask last. */
object UrlEncoding {
    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    /**
     * Percent-encodes [input] from [pos] to [limit]: characters in [encodeSet], controls, and
     * (unless [unicodeAllowed]) non-ASCII ones. Mask bits 1 and 2 mean [pos] and [limit] take
     * their defaults (0 and the input's length).
     */
    @JvmStatic
    fun canonicalize(
        input: String,
        pos: Int,
        limit: Int,
        encodeSet: String,
        alreadyEncoded: Boolean,
        strict: Boolean,
        plusIsSpace: Boolean,
        unicodeAllowed: Boolean,
        charset: Charset?,
        mask: Int,
    ): String {
        // Mask bit 1 starts the range at 0 and bit 2 ends it at the input's length, so mask 3
        // covers the whole string whatever pos and limit say.
        val start = if (mask and 1 != 0) 0 else pos
        val end = if (mask and 2 != 0) input.length else limit
        val out = Buffer()
        var i = start
        while (i < end) {
            val codePoint = input.codePointAt(i)
            when {
                alreadyEncoded && (codePoint == '\t'.code || codePoint == '\n'.code ||
                    codePoint == '\u000c'.code || codePoint == '\r'.code) -> {
                    // Already-encoded input drops raw whitespace.
                }
                // A plus is kept as it is for already-encoded input and written as %2B otherwise,
                // so a literal plus is not taken for a space.
                codePoint == '+'.code && plusIsSpace ->
                    out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                codePoint < 0x20 || codePoint == 0x7f ||
                    (codePoint >= 0x80 && !unicodeAllowed) ||
                    encodeSet.indexOf(codePoint.toChar()) != -1 ||
                    (codePoint == '%'.code && (!alreadyEncoded || (strict && !isPercentEncoded(input, i, end)))) -> {
                    val bytes = Buffer()
                    // Other charsets encode from the original UTF-16 chars of this code point.
                    if (charset == null || charset == Charsets.UTF_8) {
                        bytes.writeUtf8CodePoint(codePoint)
                    } else {
                        bytes.writeString(input, i, i + Character.charCount(codePoint), charset)
                    }
                    // Each byte becomes three characters: é is C3 A9 in UTF-8 and is written as
                    // %C3%A9.
                    while (!bytes.exhausted()) {
                        val b = bytes.readByte().toInt() and 0xff
                        out.writeByte('%'.code)
                        out.writeByte(HEX_DIGITS[b shr 4].code)
                        out.writeByte(HEX_DIGITS[b and 0xf].code)
                    }
                }
                else -> out.writeUtf8CodePoint(codePoint)
            }
            // Advancing by charCount steps over both halves of a surrogate pair.
            i += Character.charCount(codePoint)
        }
        return out.readUtf8()
    }

    /**
     * True only when both hex digits lie before limit: "%2F" at 0 passes with limit 3 and fails
     * with limit 2.
     */
    private fun isPercentEncoded(input: String, pos: Int, limit: Int): Boolean =
        pos + 2 < limit && input[pos] == '%' &&
            Character.digit(input[pos + 1], 16) != -1 && Character.digit(input[pos + 2], 16) != -1
}
