/* Own-tree name for kotlinx.serialization.internal.SerializerCache: a(key) is the serializer cached for a class (null when it has none). */
package mc;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface o0_2 {
    KSerializer<?> a(KClass<?> key);
}
