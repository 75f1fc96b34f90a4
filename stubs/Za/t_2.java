/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.t_2, a(): the plugin's logger; l() marks it used. */
package Za;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();
    public int uses;

    public static t_2 a() {
        return INSTANCE;
    }

    public void l() {
        uses++;
    }
}
