package frames

/** Own-tree name for media3's Id3Decoder.FramePredicate: which ID3 frames get decoded. */
fun interface FrameFilter {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
