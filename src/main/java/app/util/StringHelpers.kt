/*
 * Collects stateless one-line helpers for float arithmetic, string building, map filling and
 * warning logs, plus a lookup from JSON token numbers to names. Each is @JvmStatic so Java callers
 * reach it as a plain static method. Several take the caller's StringBuilder, append to it and
 * return its full text, so earlier content in that builder stays at the front.
 */
package app.util

import android.util.Log
import com.explorestack.protobuf.StringValue
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.inmobi.media.a2_2
import com.inmobi.media.e2_2
import com.inmobi.media.l1_2
import com.inmobi.media.pi
import com.inmobi.media.u9_2
import java.util.Locale

object StringHelpers {
    @JvmStatic
    fun solveLinear(slope: Float, x: Float, target: Float, divisor: Float): Float { return (target - slope * x) / divisor }
    @JvmStatic
    fun sumWithLength(base: Int, offset: Int, text: String): Int { return base + offset + text.length }
    /**
     * Example: seed 1 and factor 3 with an empty list, whose hashCode is 1, give 6, and a large
     * product wraps around silently as Int.
     */
    @JvmStatic
    fun hashScaled(seed: Int, factor: Int, items: List<*>): Int { return (seed + items.hashCode()) * factor }
    @JvmStatic
    fun mergeProtoValues(first: StringValue, second: StringValue): StringValue { return StringValue.newBuilder(first).mergeFrom(second).buildPartial() }
    @JvmStatic
    fun compareDescending(chain: ComparisonChain, left: Int?, right: Int?): ComparisonChain { return chain.compare(left, right, Ordering.natural<Int>().reverse()) }
    @JvmStatic
    fun appendCharSuffix(ch: Char, base: String, suffix: String): String { return StringBuilder(base).append(suffix).append(ch).toString() }
    @JvmStatic
    fun appendPairs(firstValue: Int, secondValue: Int, firstLabel: String, secondLabel: String, builder: StringBuilder): String { builder.append(firstLabel); builder.append(firstValue); builder.append(secondLabel); builder.append(secondValue); return builder.toString() }
    @JvmStatic
    fun classNamePrefixed(suffix: String, number: Number): String { return number.javaClass.getName() + suffix }
    @JvmStatic
    fun appendAdInfo(value: String, valueName: String, prefix: String, adInfo: a2_2): String { return StringBuilder(prefix).append(adInfo).toString() }
    @JvmStatic
    fun appendEventInfo(value: String, valueName: String, prefix: String, task: e2_2): String { return StringBuilder(prefix).append(task).toString() }
    @JvmStatic
    fun appendLeadInfo(value: String, valueName: String, prefix: String, lead: l1_2): String { return StringBuilder(prefix).append(lead).toString() }
    @JvmStatic
    fun appendPiInfo(value: String, valueName: String, prefix: String, piInfo: pi): String { return StringBuilder(prefix).append(piInfo).toString() }
    @JvmStatic
    fun concatFour(first: String, second: String, third: String, fourth: String): String { return StringBuilder(first).append(second).append(third).append(fourth).toString() }
    @JvmStatic
    fun appendBoolean(text: String, flag: Boolean): String { return StringBuilder(text).append(flag).toString() }
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, number: Int, ch: Char): String { builder.append(number); builder.append(ch); return builder.toString() }
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String { builder.append(first); builder.append(second); return builder.toString() }
    @JvmStatic
    fun appendErrorMessage(e: Throwable, builder: StringBuilder): String { builder.append(e.message); return builder.toString() }
    @JvmStatic
    fun toLowerLocale(locale: Locale, valueName: String, text: String, targetLocale: Locale, resultName: String): String { val lowered = text.lowercase(targetLocale); return lowered }
    @JvmStatic
    fun newIntBuilder(number: Int, text: String): StringBuilder { return StringBuilder().append(number).append(text) }
    @JvmStatic
    fun newBuilderConcat(first: String, second: String, third: String): StringBuilder { return StringBuilder(first).append(second).append(third) }
    @JvmStatic
    fun logWarningWithCode(code: Int, prefix: String, tag: String) { Log.w(tag, StringBuilder(prefix).append(code).toString()) }
    @JvmStatic
    fun putIntPairs(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) { map.put(firstKey, firstValue); map.put(secondKey, secondValue) }
    @JvmStatic
    fun sendPayload(prefix: String, suffix: String, sender: u9_2, key: String) { sender.b(key, StringBuilder(prefix).append(suffix).toString()) }
    @JvmStatic
    fun putIntegerPairs(map: HashMap<String, Any?>, firstKey: String, firstValue: Int?, secondValue: Int, secondKey: String) { map.put(firstKey, firstValue); map.put(secondKey, secondValue) }
    @JvmStatic
    fun concatSuffix(value: String, valueName: String, prefix: String, suffix: String): String { return StringBuilder(prefix).append(suffix).toString() }
    @JvmStatic
    fun jsonTokenName(token: Int): String {
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
