/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): cb.f_2, holding the named phase or key i. */
package cb;

public final class f_2 {
    public static final f_2 i = new f_2("i");

    public final String name;

    private f_2(String name) {
        this.name = name;
    }
}
