/* Stand-in for an obfuscated outside-library type (Wb.b0_2; its library is not served): only cast to. */
package Wb;

public class b0_2 {
}
