package res

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/** Own-tree name for androidx.core.content.res.TypedArrayUtils: each call hands on to it. */
object TypedArrays {

    /** The attributes [attrs] of [set], through the theme when there is one. */
    @JvmStatic
    fun obtain(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(res, theme, set, attrs)

    /** True when the tag [parser] stands on carries the android: attribute [name]. */
    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean =
        TypedArrayUtils.hasAttribute(parser, name)

    /** The colour (plain or gradient) of attribute [name] at [index], or a plain 0. */
    @JvmStatic
    fun namedComplexColor(
        a: TypedArray,
        parser: XmlPullParser,
        theme: Resources.Theme?,
        name: String,
        index: Int
    ): ComplexColorCompat = TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, index, 0)

    /** The tint list at index 1 ("tint"), or null when there is none. */
    @JvmStatic
    fun tintList(a: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? =
        TypedArrayUtils.getNamedColorStateList(a, parser, theme, "tint", 1)
}
