/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Ta.e_2, the client with its request (f0), send (g0) and receive (i0) pipelines. */
package Ta;

public class e_2 {
    public final d_2 f0 = new d_2();
    public final d_2 g0 = new d_2();
    public final d_2 i0 = new d_2();
}
