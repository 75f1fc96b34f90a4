package app.codec

/**
 * Selector object handed to pools and handlers; [kind] picks the codec its holder uses.
 */
class BytesCodec(@JvmField val kind: Int)
