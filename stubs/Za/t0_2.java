/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.t0_2, the user-agent config: the agent string (a). */
package Za;

public class t0_2 {
    public String a = "";
}
