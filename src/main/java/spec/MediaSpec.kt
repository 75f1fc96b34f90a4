package spec

/** Where a piece of media is read from: its uri, the start position and the length (-1: to the end). */
class MediaSpec(@JvmField val uri: String?, @JvmField val position: Long, @JvmField val length: Long)
