/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.a_2, the plugin hooks of the request pipeline, each a named key. */
package Za;

public final class a_2 {
    public static final a_2 Y = new a_2("Y");
    public static final a_2 Z = new a_2("Z");
    public static final a_2 e0 = new a_2("e0");
    public static final a_2 f0 = new a_2("f0");
    public static final a_2 g0 = new a_2("g0");
    public static final a_2 h0 = new a_2("h0");

    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
