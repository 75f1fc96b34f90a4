package F

/**
 * Own-tree name for Compose foundation-layout's InsetsValues: the four insets of a window, in
 * pixels (left, top, right, bottom).
 */
class A_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
) {
    override fun equals(other: Any?): Boolean =
        other is A_2 && a == other.a && b == other.b && c == other.c && d == other.d

    override fun hashCode(): Int = ((a * 31 + b) * 31 + c) * 31 + d

    override fun toString(): String = "InsetsValues(left=$a, top=$b, right=$c, bottom=$d)"
}
