package app.path

import android.graphics.Path
import graphics.PlatformPath

/** Builds platform paths from lists of path commands. */
object PathOps {

    /** One path command (move, line, curve, close) applied to an Android [Path]. */
    fun interface Command {
        fun applyTo(path: Path)
    }

    /** Clears [target] and replays every command of [nodes] into it; other entries are skipped. */
    @JvmStatic
    fun buildTrimPath(nodes: List<*>, target: PlatformPath) {
        val path = target.internalPath
        path.rewind()
        for (node in nodes) {
            (node as? Command)?.applyTo(path)
        }
    }
}
