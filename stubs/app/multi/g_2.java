/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches), under the name this tree uses (app.multi.g_2): more plugin hooks, each a named key. */
package app.multi;

public final class g_2 {
    public static final g_2 Y = new g_2("Y");
    public static final g_2 Z = new g_2("Z");
    public static final g_2 e0 = new g_2("e0");
    public static final g_2 f0 = new g_2("f0");

    public final String name;

    public g_2(String name) {
        this.name = name;
    }
}
