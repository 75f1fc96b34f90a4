package geometry

/** A point whose two floats are packed into one Long like an offset; [x]/[y] read them back. */
class PackedPoint(val packedValue: Long) {
    companion object {
        @JvmStatic
        fun x(packed: Long): Float = PackedOffset.x(packed)

        @JvmStatic
        fun y(packed: Long): Float = PackedOffset.y(packed)
    }
}
