package P0

/** Own-tree name for Compose's IntOffset box: a is the packed value (x in the upper 32 bits, y in the lower). */
class i_2(@JvmField val a: Long)
