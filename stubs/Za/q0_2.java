/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.q0_2, a plugin config with nothing read. */
package Za;

public class q0_2 {
}
