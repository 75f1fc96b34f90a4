/* Own-tree name for kotlinx.serialization.internal.ParametrizedSerializerCache: a(key, types) is the serializer cached for a class with type arguments (null when it has none). */
package mc;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;

public interface c0_2 {
    KSerializer<?> a(KClass<?> key, List<? extends KType> types);
}
