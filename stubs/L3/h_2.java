/* Stand-in for an obfuscated outside-library type (L3.h_2; its library is not served): only cast to. */
package L3;

public class h_2 {
}
