package d1

import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/**
 * androidx.core's TypedArrayUtils under its renamed name: [e] tells whether the tag the parser is on
 * carries the android: attribute [attrName].
 */
object a_2 {
    @JvmStatic
    fun e(parser: XmlPullParser, attrName: String): Boolean = TypedArrayUtils.hasAttribute(parser, attrName)
}
