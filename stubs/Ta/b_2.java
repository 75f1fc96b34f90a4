/*
 * Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Ta.b_2, a plugin
 * hook body; it keeps the values it captured.
 */
package Ta;

public class b_2 {
    public final Object[] captured;

    public b_2(Object... captured) {
        this.captured = captured;
    }
}
