/* Own-tree name for kotlin.collections.EmptyList (a stdlib internal): the one empty, read-only list X. */
package kotlin.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class M_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final M_2 X = new M_2();

    private M_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
