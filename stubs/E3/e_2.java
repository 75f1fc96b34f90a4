/* Own-tree name for kotlinx.serialization.internal.ClassValueCache: the serializer cache kept in a java.lang.ClassValue; a(key) computes a class's serializer once with the factory it was built with. */
package E3;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import mc.o0_2;

public final class e_2 implements o0_2 {
    private final Function1<? super KClass<?>, ?> compute;

    private final ClassValue<Object[]> values = new ClassValue<Object[]>() {
        @Override
        protected Object[] computeValue(Class<?> type) {
            // A one-slot box, so a null result is cached too.
            return new Object[]{compute.invoke(JvmClassMappingKt.getKotlinClass(type))};
        }
    };

    public e_2(Function1<? super KClass<?>, ?> compute) {
        this.compute = compute;
    }

    @Override
    public KSerializer<?> a(KClass<?> key) {
        return (KSerializer<?>) values.get(JvmClassMappingKt.getJavaClass(key))[0];
    }
}
