package app.path

/** Defaults of vector path nodes. */
object VectorDefaults {
    /** A path with no commands. */
    @JvmField
    val emptyPath: List<PathOps.Command> = emptyList()
}
