/* Own-tree name for kotlin.UInt boxed (an unsigned 32-bit value); X holds its bits. */
package yb;

public final class F_2 {
    public final int X;

    public F_2(int X) {
        this.X = X;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof F_2 && ((F_2) o).X == X;
    }

    @Override
    public int hashCode() {
        return X;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(X);
    }
}
