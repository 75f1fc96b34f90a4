/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): db.a_2, holding the named phase or key f. */
package db;

public final class a_2 {
    public static final a_2 f = new a_2("f");

    public final String name;

    private a_2(String name) {
        this.name = name;
    }
}
