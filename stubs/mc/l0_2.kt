// Own-tree name for kotlinx.serialization.internal.ReferenceArraySerializer: arrays of objects of
// class a whose elements b serializes; the work is handed on to the library's ArraySerializer.
package mc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class l0_2(
    @JvmField val a: KClass<Any>,
    @JvmField val b: KSerializer<*>
) : KSerializer<Any?> {
    private val delegate = ArraySerializer(a, b as KSerializer<Any>) as KSerializer<Any?>

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Any?) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any? = delegate.deserialize(decoder)
}
