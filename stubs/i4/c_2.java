/* Own-tree name for kotlinx.serialization.internal.ConcurrentHashMapParametrizedCache: per class (in a ConcurrentHashMap) the serializers computed for each list of type arguments. */
package i4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import mc.c0_2;

public final class c_2 implements c0_2 {
    private final Function2<? super KClass<?>, ? super List<? extends KType>, ?> compute;
    private final ConcurrentHashMap<Class<?>, ConcurrentHashMap<List<KType>, Object[]>> values = new ConcurrentHashMap<>();

    public c_2(Function2<? super KClass<?>, ? super List<? extends KType>, ?> compute) {
        this.compute = compute;
    }

    @Override
    public KSerializer<?> a(KClass<?> key, List<? extends KType> types) {
        ConcurrentHashMap<List<KType>, Object[]> forClass =
                values.computeIfAbsent(JvmClassMappingKt.getJavaClass(key), c -> new ConcurrentHashMap<>());
        List<KType> typeKey = new ArrayList<>(types);
        // A throwing compute leaves nothing cached here, whereas kotlinx.serialization's cache
        // stores each outcome, failures included, as a Result.
        return (KSerializer<?>) forClass.computeIfAbsent(typeKey, t -> new Object[]{compute.invoke(key, t)})[0];
    }
}
