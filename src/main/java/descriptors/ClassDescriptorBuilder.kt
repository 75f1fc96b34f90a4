package descriptors

/** Own-tree name for kotlinx.serialization's ClassSerialDescriptorBuilder. */
typealias ClassDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
