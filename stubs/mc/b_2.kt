// Own-tree name for kotlinx.serialization.internal.AbstractPolymorphicSerializer: the base of the
// polymorphic serializers. Subclasses give the descriptor; the subclass picked for a value comes
// from a serializers module, which this tree does not set up, so encoding and decoding refuse.
package mc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class b_2 : KSerializer<Any> {
    override fun serialize(encoder: Encoder, value: Any) {
        throw SerializationException("Serializer for subclass '${value::class.simpleName}' is not found in the polymorphic scope of $this")
    }

    override fun deserialize(decoder: Decoder): Any {
        throw SerializationException("No serializers module with polymorphic subclasses for $this")
    }
}
