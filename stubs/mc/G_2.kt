// Own-tree name for kotlinx.serialization's map serializers: kind 0 is HashMapSerializer, 1
// LinkedHashMapSerializer. The work is handed on to the library's MapSerializer (its map is a
// LinkedHashMap, which is also a HashMap).
package mc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNCHECKED_CAST")
class G_2(
    @JvmField val a: KSerializer<*>,
    @JvmField val b: KSerializer<*>,
    @JvmField val c: Int
) : KSerializer<Any?> {
    private val delegate =
        MapSerializer(a as KSerializer<Any?>, b as KSerializer<Any?>) as KSerializer<Any?>

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Any?) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any? = delegate.deserialize(decoder)
}
