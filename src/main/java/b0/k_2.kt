package b0

/** Own-tree name for Compose's Modifier.Element. */
interface k_2 : m
