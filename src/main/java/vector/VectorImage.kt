package vector

/** A built vector (compose-ui's ImageVector): sizes in dp, the viewport, the root group and the tint (packed colour, graphics.ColorValues.UNSPECIFIED for none). */
class VectorImage(
    @JvmField val name: String,
    @JvmField val defaultWidth: Float,
    @JvmField val defaultHeight: Float,
    @JvmField val viewportWidth: Float,
    @JvmField val viewportHeight: Float,
    @JvmField val root: VectorGroup,
    @JvmField val tintColor: Long,
    @JvmField val tintBlendMode: Int,
    @JvmField val autoMirror: Boolean,
)
