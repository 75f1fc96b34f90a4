// Own-tree name for kotlinx.serialization.internal.TripleSerializer: a, b and c serialize first,
// second and third; the work is handed on to the library's TripleSerializer.
package mc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNCHECKED_CAST")
class t0_2(
    @JvmField val a: KSerializer<*>,
    @JvmField val b: KSerializer<*>,
    @JvmField val c: KSerializer<*>
) : KSerializer<Triple<Any?, Any?, Any?>> {
    private val delegate = TripleSerializer(a as KSerializer<Any?>, b as KSerializer<Any?>, c as KSerializer<Any?>)

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Triple<Any?, Any?, Any?>) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Triple<Any?, Any?, Any?> = delegate.deserialize(decoder)
}
