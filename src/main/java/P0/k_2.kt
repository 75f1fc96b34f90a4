package P0

/** Own-tree name for Compose's IntSize box: a is the packed value (width in the upper 32 bits, height in the lower). */
class k_2(@JvmField val a: Long)
