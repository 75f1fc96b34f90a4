package vector

import android.graphics.Path
import androidx.core.graphics.PathParser

/** The path data of a vector path or clip path, in SVG path syntax (compose-ui's path nodes); EMPTY has none. */
class PathNodes(@JvmField val data: String?) {
    fun isEmpty(): Boolean = data.isNullOrBlank()

    /** An Android path drawing these nodes. */
    fun toPath(): Path = if (isEmpty()) Path() else PathParser.createPathFromPathData(data!!)

    companion object {
        @JvmField
        val EMPTY = PathNodes(null)

        @JvmStatic
        fun parse(data: String?): PathNodes = if (data.isNullOrBlank()) EMPTY else PathNodes(data)
    }
}
