/* Own-tree name for kotlin's lazy(mode, initializer): a(mode, initializer) hands on to kotlin.LazyKt. */
package yb;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Builds kotlin's lazy value, with the mode matched by enum name, behind a forwarding wrapper.
 */
public final class o_2 {
    private o_2() {
    }

    public static m a(p_2 mode, Function0<?> initializer) {
        final kotlin.Lazy<?> lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return new m() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
