package app.dispatch2

/**
 * The discover list's block state, as its cover carousels and block actions see it: the card a
 * carousel last showed (by block key), and the "change batch" action of a block with a server id
 * or the reload of one without.
 */
interface BlockBinder {
    /** Card index last clicked in each carousel block. */
    val positions: MutableMap<String, Int>

    /** Card index each carousel block last snapped to. */
    val carouselSnapPositions: MutableMap<String, Int>

    fun withIdAction(blockKey: String, blockId: Int)

    fun withoutIdAction(blockKey: String)
}
