/*
 * Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.N, a plugin
 * hook body; it keeps the values it captured.
 */
package Za;

public class N {
    public final Object[] captured;

    public N(Object... captured) {
        this.captured = captured;
    }
}
