package app.classify.feed

/**
 * A block without a server id, found by its position, style type and title hash
 * (the parts of an "rb_fb_<index>|<type>|<titleHash>" key).
 */
data class BlockKey(
    val index: Int,
    val type: Int,
    val titleHash: Int
)
