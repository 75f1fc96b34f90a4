/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.l0_2, the timeout config: request (a), connect (b) and socket (c) timeouts. */
package Za;

public class l0_2 {
    public Long a;
    public Long b;
    public Long c;
}
