package app.vector

import android.content.res.TypedArray
import d1.a_2
import org.xmlpull.v1.XmlPullParser

/** Reads attributes while [parser] is positioned on a tag and accumulates their changing configurations. */
class AndroidVectorParser(val parser: XmlPullParser) {
    /** Union of the changing configurations of all attributes read so far. */
    var config: Int = 0

    fun readFloatAttribute(attrs: TypedArray, attrName: String, index: Int, defValue: Float): Float {
        // When a_2.e rejects attrName, defValue is returned and attrs is not read.
        val ret = if (a_2.e(parser, attrName)) {
            attrs.getFloat(index, defValue)
        } else {
            defValue
        }

        // Merged even when the default was used, so every call adds to config.
        addConfig(attrs.changingConfigurations)
        return ret
    }

    fun addConfig(value: Int) {
        // Bitwise OR only adds flags; a bit once set stays set.
        config = config or value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (parser != other.parser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        // Built from the same two fields as equals, so equal parsers hash alike.
        return parser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }
}
