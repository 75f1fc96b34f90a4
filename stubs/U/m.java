/* Stand-in for an obfuscated outside-library class (U.m; its library is not known here): c(index) gives the item for an index, as the implementing class defines it. */
package U;

public interface m {
    Object c(int index);
}
