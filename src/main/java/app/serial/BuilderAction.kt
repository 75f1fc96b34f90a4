package app.serial

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Fills a descriptor builder for [serializer]; [kind] picks the job. Kind 22 is the singleton
 * descriptor, which has no elements: it only carries the serializer's annotations.
 */
class BuilderAction(
    private val serializer: ValueSerializer,
    private val kind: Int,
) : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (kind == 22) {
            builder.annotations = serializer.annotations
        }
    }
}
