/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.r_2, the plugin's key (a). */
package Za;

public final class r_2 {
    public static final Object a = "HttpPlainText";

    private r_2() {
    }
}
