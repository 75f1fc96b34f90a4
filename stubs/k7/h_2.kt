// Own-tree name for kotlinx.serialization.descriptors' buildSerialDescriptor: o(name, kind,
// typeParameters, builder) runs the builder on a kc.a_2 and hands what it recorded to the library.
package k7

import kc.a_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object h_2 {
    @JvmStatic
    @JvmOverloads
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun o(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (a_2) -> Any? = {}
    ): SerialDescriptor {
        val recorded = a_2(serialName)
        builder(recorded)
        return buildSerialDescriptor(serialName, kind, *typeParameters) {
            annotations = recorded.b as List<Annotation>
            for (i in recorded.names.indices) {
                element(recorded.names[i], recorded.descriptors[i])
            }
        }
    }
}
