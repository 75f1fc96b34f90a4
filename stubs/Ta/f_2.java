/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Ta.f_2, a serializer-module builder; a(key, factory) registers a factory under a key. */
package Ta;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 {
    public final Map<Object, Object> factories = new LinkedHashMap<>();

    public void a(Object key, Object factory) {
        factories.put(key, factory);
    }
}
