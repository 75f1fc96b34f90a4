// Own-tree name for kotlinx.serialization's collection serializers of one element type: kind 0 is
// ArrayListSerializer (Collection, List, ArrayList), 1 HashSetSerializer, 2 LinkedHashSetSerializer.
// The work is handed on to the library's ListSerializer and SetSerializer (its set is a
// LinkedHashSet, which is also a HashSet).
package mc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNCHECKED_CAST")
class d_2(
    @JvmField val a: KSerializer<*>,
    @JvmField val b: Int
) : KSerializer<Any?> {
    private val delegate: KSerializer<Any?> = when (b) {
        0 -> ListSerializer(a as KSerializer<Any?>)
        else -> SetSerializer(a as KSerializer<Any?>)
    } as KSerializer<Any?>

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Any?) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any? = delegate.deserialize(decoder)
}
