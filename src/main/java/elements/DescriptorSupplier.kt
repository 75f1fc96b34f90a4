/*
 * Resolves a JSON element descriptor by id only when invoked, so it can serve as
 * DeferredDescriptor's lazy source, called once on first use.
 */
package elements

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Supplies the descriptor of one JSON element type: [id] 0 JsonPrimitive, 1 JsonNull, 2 JsonLiteral,
 * 3 JsonObject, anything else JsonArray.
 */
class DescriptorSupplier(@JvmField val id: Int) : () -> SerialDescriptor {
    /**
     * Ids outside 0 to 3, negatives included, all yield the JsonArray descriptor.
     */
    override fun invoke(): SerialDescriptor = when (id) {
        0 -> JsonPrimitive.serializer().descriptor
        1 -> JsonNull.serializer().descriptor
        // Only this case builds a new descriptor on each call.
        2 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        3 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
