package app.drama.util

import kotlin.collections.M_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer of a Kotlin object: the instance is written as an empty structure and read back
 * as the same instance. c holds the descriptor's annotations (none by default).
 */
class a_2(
    @JvmField val serialName: String,
    @JvmField val objectInstance: Any
) : KSerializer<Any> {

    @JvmField
    var c: List<Any?> = M_2.X

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        k7.h_2.o(serialName, StructureKind.OBJECT, arrayOf(), d_2(this, 22))
    }

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    /**
     * An object has no fields, so any field index other than DECODE_DONE is unknown.
     */
    override fun deserialize(decoder: Decoder): Any {
        val composite = decoder.beginStructure(descriptor)
        if (!composite.decodeSequentially()) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) throw i_2(index)
        }
        composite.endStructure(descriptor)
        return objectInstance
    }
}
