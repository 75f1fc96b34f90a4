/* Stand-in for an obfuscated outside-library class (C3.e_2; its library is not known here): a holder whose current value is e. */
package C3;

public class e_2<T> {
    public T e;
}
