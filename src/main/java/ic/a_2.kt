/*
 * Writes an enum constant as its position in values and reads a position back to the constant, so
 * the order of values, not ordinals, fixes the wire form. The descriptor lists the constants in
 * that same order.
 */
package ic

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * kotlinx.serialization's simple enum serializer under its renamed name: each constant is written
 * as its index in [values], under the given serial name.
 */
@OptIn(InternalSerializationApi::class)
class a_2<T : Enum<T>>(serialName: String, private val values: Array<T>) : KSerializer<T> {

    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(serialName, SerialKind.ENUM) {
            for (value in values) {
                // Each element is named after its constant and described as an empty object.
                element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
            }
        }

    override fun serialize(encoder: Encoder, value: T) {
        val index = values.indexOf(value)
        // A constant left out of values has no index to write.
        if (index == -1) {
            throw SerializationException("$value is not a valid enum ${descriptor.serialName}")
        }
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): T {
        val index = decoder.decodeEnum(descriptor)
        // With three values, a decoded index of 3 or -1 is rejected.
        if (index !in values.indices) {
            throw SerializationException("$index is not among valid ${descriptor.serialName} enum values")
        }
        return values[index]
    }

    override fun toString(): String = "kotlinx.serialization.internal.EnumSerializer<${descriptor.serialName}>"
}
