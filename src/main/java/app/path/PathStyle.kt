package app.path

/** The root group of a vector image: the nodes it draws, in order. */
class PathStyle(@JvmField val children: List<PathNode>) {
    override fun equals(other: Any?): Boolean = other is PathStyle && children == other.children
    override fun hashCode(): Int = children.hashCode()
}
