/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.X_2, the retry config: shouldRetry (a), shouldRetryOnException (b), delayMillis (c), d, e, f. */
package Za;

public class X_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
