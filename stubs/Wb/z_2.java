/* Stand-in for an obfuscated outside-library type (Wb.z_2; its library is not served): only cast to. */
package Wb;

public class z_2 {
}
