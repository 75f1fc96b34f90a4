package graphics

import android.graphics.Path

/** A drawable path backed by an Android [Path]. */
class PlatformPath(@JvmField val internalPath: Path = Path()) {

    /** 0 fills non-zero winding, 1 even-odd. */
    fun setFillType(type: Int) {
        internalPath.fillType = if (type == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }

    override fun toString(): String = "PlatformPath(${internalPath})"
}
