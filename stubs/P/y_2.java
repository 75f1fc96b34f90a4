/* Stand-in for an obfuscated Compose runtime internal, renamed by the app; Compose is not built here. D = mutableStateOf: a holder of one value. */
package P;

import java.util.concurrent.atomic.AtomicReference;

public final class y_2 {
    private y_2() {}

    public static AtomicReference<Object> D(Object value) {
        return new AtomicReference<>(value);
    }
}
