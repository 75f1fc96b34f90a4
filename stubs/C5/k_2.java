/* Own-tree name for kotlinx.serialization.builtins' serializer(String.Companion): J gives the String serializer. */
package C5;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class k_2 {
    private k_2() {
    }

    public static KSerializer<String> J(StringCompanionObject companion) {
        return BuiltinSerializersKt.serializer(companion);
    }
}
