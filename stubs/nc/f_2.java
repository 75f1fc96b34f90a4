/* Stand-in for an obfuscated outside-library config (nc.f_2; its library is not served): two flags, c and d. */
package nc;

public class f_2 {
    public boolean c;
    public boolean d;
}
