package animation

/** One animated float and its velocity, as the transition code keeps them. */
class AnimVector(@JvmField var value: Float) {
    /** Sets the value back to zero (a fresh velocity). */
    fun reset() {
        value = 0f
    }
}

/** Converts a value to its animation vector and back. */
class FloatConverter(
    @JvmField val toVector: (Any?) -> Any?,
    @JvmField val fromVector: (Any?) -> Any?,
)

/** The converters of the animated types. */
object VectorConverters {
    @JvmField
    val floatConverter = FloatConverter(
        { value -> AnimVector((value as Number).toFloat()) },
        { vector -> (vector as AnimVector).value },
    )
}
