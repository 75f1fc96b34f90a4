/*
 * Lists the attribute ids for each kind of vector drawable tag. A TypedArray obtained with one of
 * these arrays holds each value at that attribute's position, so an index handed to
 * AttrParser.namedFloat is a position in one array here.
 */
package vectorparser

/**
 * The attribute sets read from a vector drawable's tags, in the index order the parser reads them
 * (compose-ui's AndroidVectorResources).
 */
object StyleableAttrs {
    /**
     * Nine entries; viewportWidth and viewportHeight sit at 7 and 8, so moving any entry shifts
     * every index after it.
     */
    @JvmField
    val VECTOR = intArrayOf(
        android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
        android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
        android.R.attr.viewportWidth, android.R.attr.viewportHeight
    )

    @JvmField
    val GROUP = intArrayOf(
        android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
        android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
        android.R.attr.translateY
    )

    /**
     * Fourteen entries; fillType is last at 13, after strokeAlpha at 11 and fillAlpha at 12.
     */
    @JvmField
    val PATH = intArrayOf(
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
        android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha, android.R.attr.fillType
    )

    /**
     * Name at 0, as in every array here, and pathData at 1; a clip path reads no paint attributes.
     */
    @JvmField
    val CLIP_PATH = intArrayOf(android.R.attr.name, android.R.attr.pathData)
}
