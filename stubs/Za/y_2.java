/*
 * Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.y_2, a plugin
 * hook body; it keeps the values it captured.
 */
package Za;

public class y_2 {
    public final Object[] captured;

    public y_2(Object... captured) {
        this.captured = captured;
    }
}
