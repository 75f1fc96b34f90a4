/* Own-tree name for kotlin's SynchronizedLazyImpl: a value made by its initializer on first read, once. */
package yb;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class y_2 implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public y_2(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer::invoke);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
