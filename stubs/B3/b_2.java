/* Stand-in for an obfuscated outside-library class (B3.b_2; its library is not known here): a listener that is told each new value; d is the last value, e its key, d(key, value) the notification the implementing class handles. */
package B3;

public abstract class b_2<T> {
    public T d;
    public Object e;

    public abstract void d(Object key, T value);
}
