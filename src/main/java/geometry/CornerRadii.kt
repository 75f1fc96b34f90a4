package geometry

import codeless.listeners.CrashUtils

/** A corner radius packed like an offset: x in the high bits, y in the low bits. */
object CornerRadii {
    /** The number of axes a radius holds. */
    const val SIZE: Int = 2

    @JvmField
    val ZERO: Long = offsets.OffsetPacker.pack(0f, 0f)

    @JvmStatic
    fun x(packed: Long): Float = PackedOffset.x(packed)

    @JvmStatic
    fun y(packed: Long): Float = PackedOffset.y(packed)

    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second

    /** "CornerRadius.circular(r)" when both axes match, else "CornerRadius.elliptical(x, y)". */
    @JvmStatic
    fun describe(packed: Long): String =
        if (x(packed) == y(packed)) "CornerRadius.circular(${CrashUtils.format(x(packed))})"
        else "CornerRadius.elliptical(${CrashUtils.format(x(packed))}, ${CrashUtils.format(y(packed))})"
}
