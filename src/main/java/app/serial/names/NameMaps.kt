package app.serial.names

import app.serial.format.TextFormat
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

/** Builds the name-to-index maps a format reads elements by. */
object NameMaps {
    /**
     * With case-insensitive enums, two enum constants whose names differ only in case can't be
     * told apart, so such a descriptor is refused.
     */
    fun validateNaming(descriptor: SerialDescriptor, format: TextFormat) {
        if (!format.configuration.caseInsensitiveEnums || descriptor.kind != app.serial.kinds.ValueKind.ENUM) return
        val seen = HashMap<String, Int>()
        for (index in 0 until descriptor.elementsCount) {
            val key = descriptor.getElementName(index).lowercase()
            val other = seen.put(key, index)
            if (other != null) {
                throw SerializationException(
                    "Enum ${descriptor.serialName} has names '${descriptor.getElementName(other)}' and " +
                        "'${descriptor.getElementName(index)}' that are equal without case"
                )
            }
        }
    }

    /** Maps [name] to [index]; a name already taken by another element is an error. */
    fun putName(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val existing = map[name]
        if (existing != null && existing != index) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of " +
                    "the names for property ${descriptor.getElementName(existing)} in ${descriptor.serialName}"
            )
        }
        map[name] = index
    }
}
