// Own-tree name for kotlinx.serialization's key-value serializers: kind 0 is MapEntrySerializer,
// 1 PairSerializer; the work is handed on to the library's serializers of the same names.
package mc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNCHECKED_CAST")
class U_2(
    @JvmField val a: KSerializer<*>,
    @JvmField val b: KSerializer<*>,
    @JvmField val c: Int
) : KSerializer<Any?> {
    private val delegate: KSerializer<Any?> = when (c) {
        0 -> MapEntrySerializer(a as KSerializer<Any?>, b as KSerializer<Any?>)
        else -> PairSerializer(a as KSerializer<Any?>, b as KSerializer<Any?>)
    } as KSerializer<Any?>

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Any?) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any? = delegate.deserialize(decoder)
}
