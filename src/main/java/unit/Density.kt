package unit

/** Own-tree name for Compose's Density: pixels per dp and the font scale. */
interface Density {
    val density: Float
    val fontScale: Float
}
