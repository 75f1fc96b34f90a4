/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.o0_2, holding the named phase or key b. */
package Za;

public final class o0_2 {
    public static final o0_2 b = new o0_2("b");

    public final String name;

    private o0_2(String name) {
        this.name = name;
    }
}
