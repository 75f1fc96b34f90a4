package geometry

/** A position in pixels. */
data class Offset(val x: Float, val y: Float) {
    companion object {
        @JvmField
        val Zero = Offset(0f, 0f)
    }
}
