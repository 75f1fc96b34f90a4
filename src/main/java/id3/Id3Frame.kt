package id3

import androidx.media3.common.Metadata

/** One ID3 frame as decoded by [Id3TagDecoder]: its id (e.g. "TIT2") and its raw body. */
class Id3Frame(@JvmField val id: String, @JvmField val data: ByteArray) : Metadata.Entry
