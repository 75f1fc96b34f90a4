package vectorparser

import android.content.res.TypedArray
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a vector drawable's attributes off [xmlParser] and gathers the configuration changes the
 * values depend on (compose-ui's AndroidVectorParser).
 */
class AttrParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    /** Adds the changing configurations of the last read to [config]. */
    fun updateConfig(resConfig: Int) {
        config = config or resConfig
    }

    /** The float attribute [name] at [index], or [default] when the tag lacks it. */
    fun namedFloat(a: TypedArray, name: String, index: Int, default: Float): Float {
        val value = TypedArrayUtils.getNamedFloat(a, xmlParser, name, index, default)
        updateConfig(a.changingConfigurations)
        return value
    }
}
