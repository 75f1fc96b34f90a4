/*
 * Writes and reads an enum constant as its position in values; serialize and deserialize both hand
 * the format the same lazily built descriptor, and each throws SerializationException for a
 * position with no constant.
 */
package app.serial

import app.mylist.DispatchFunction0
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes the constants of one enum by their index. [customDescriptor], when given, is used
 * as is; otherwise the descriptor is built from [serialName] with one element per constant.
 */
class ValueSerializer(
    private val serialName: String,
    val values: Array<out Enum<*>>,
    val customDescriptor: SerialDescriptor? = null,
    val annotations: List<Annotation> = emptyList(),
) : KSerializer<Enum<*>> {

    /**
     * Built once on first read; the error messages in serialize and deserialize read it too.
     */
    override val descriptor: SerialDescriptor by lazy {
        DispatchFunction0(18, this, serialName).invoke() as SerialDescriptor
    }

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        val index = values.indexOf(value)
        if (index == -1) {
            throw SerializationException(
                "$value is not a valid enum ${descriptor.serialName}, must be one of ${values.contentToString()}"
            )
        }
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val index = decoder.decodeEnum(descriptor)
        // A decoder may return any int; with three constants only 0, 1 and 2 pass.
        if (index !in values.indices) {
            throw SerializationException(
                "$index is not among valid ${descriptor.serialName} enum values, values size is ${values.size}"
            )
        }
        return values[index]
    }
}
