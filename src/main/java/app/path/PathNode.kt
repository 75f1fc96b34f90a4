package app.path

import drawscope.DrawScope

/** A node of a vector image that draws itself into a [DrawScope]. */
abstract class PathNode {
    abstract fun DrawScope.draw()
}
