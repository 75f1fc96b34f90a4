/*
 * Wraps buildSerialDescriptor so callers can pass the type parameters as an array and the builder
 * step as a plain function that takes the builder.
 */
package app.serial.builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Builds descriptors through kotlinx.serialization's descriptor builder. */
object DescriptorBuilders {
    /**
     * The opt-in is needed because buildSerialDescriptor is marked as internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builderAction: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builderAction(this) }
}
