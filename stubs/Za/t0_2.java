/* Stand-in for an obfuscated Ktor client internal (the Ktor client is not served; its plugins are bundled ad-SDK code no app flow reaches): Za.t0_2, the user-agent config: the agent string (a). */
package Za;

public class t0_2 {
    public String a = "";
}
