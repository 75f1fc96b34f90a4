/*
 * Own-tree name shared by two outside internals (neither with a served class of this name):
 * kotlinx.serialization.internal.ConcurrentHashMapCache (built with a factory: a(key) computes a
 * class's serializer once and keeps it in a ConcurrentHashMap), and an androidx.media3 audio
 * event dispatcher (media3 is not served), whose listener is Z.
 */
package e7;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import mc.o0_2;

public class b_2 implements o0_2 {
    /** The audio event listener (media3's EventDispatcher.listener). */
    public Object Z;

    private final Function1<? super KClass<?>, ?> compute;
    private final ConcurrentHashMap<Class<?>, Object[]> values = new ConcurrentHashMap<>();

    public b_2(Function1<? super KClass<?>, ?> compute) {
        this.compute = compute;
    }

    @Override
    public KSerializer<?> a(KClass<?> key) {
        // A one-slot box, so a null result is cached too.
        return (KSerializer<?>) values.computeIfAbsent(JvmClassMappingKt.getJavaClass(key),
                c -> new Object[]{compute.invoke(key)})[0];
    }
}
