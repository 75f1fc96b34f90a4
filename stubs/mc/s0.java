/* Own-tree name for kotlinx.serialization.internal.StringSerializer: b is its descriptor. */
package mc;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Holds only the descriptor, while the library's StringSerializer is itself a KSerializer.
 */
public final class s0 {
    public static final SerialDescriptor b = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();

    private s0() {
    }
}
