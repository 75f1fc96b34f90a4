package app.classify.feed

/**
 * Load state of one recommend block's "change batch"/retry, keyed by its block key
 * ("rb_id_<id>" or "rb_fb_<idx>|<type>|<titleHash>").
 */
sealed interface BlockState

/** No block request is running. */
object BlockStateIdle : BlockState

/** A block request is running. */
object BlockStateLoading : BlockState

/** The last block request failed; message is the server's or null. */
data class BlockStateError(val message: String? = null) : BlockState
