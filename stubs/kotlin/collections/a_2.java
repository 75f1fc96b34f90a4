/* Own-tree name for kotlin.collections.AbstractCollection (a stdlib base class): a read-only collection base. */
package kotlin.collections;

public abstract class a_2 extends java.util.AbstractCollection<Object> {
}
