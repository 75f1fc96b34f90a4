/* Stand-in for an obfuscated outside-library type (u0.v_2; its library is not served): only cast to. */
package u0;

public class v_2 {
}
