package P0

/** Own-tree name for Compose's Dp box: X is the value in dp. */
class e_2(@JvmField val X: Float)
