/*
 * Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches), under the name this tree uses (app.multi.b_2): a plugin builder: the client (a), the
 * plugin's config (b), and a(hook, handler) registering a handler on a hook.
 */
package app.multi;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final Ta.e_2 a;
    public final Object b;
    public final List<Object[]> hooks = new ArrayList<>();

    public b_2(Ta.e_2 client, Object config) {
        this.a = client;
        this.b = config;
    }

    public void a(Object hook, Object handler) {
        hooks.add(new Object[] {hook, handler});
    }
}
