/* Stand-in for an obfuscated outside-library type (Xa.g_2; its library is not served): only cast to. */
package Xa;

public class g_2 {
}
