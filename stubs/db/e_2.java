/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): db.e_2, holding the named phase or key g. */
package db;

public final class e_2 {
    public static final e_2 g = new e_2("g");

    public final String name;

    private e_2(String name) {
        this.name = name;
    }
}
