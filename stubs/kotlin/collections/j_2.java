/* Own-tree name for kotlin.collections.AbstractMap (a stdlib base class): a read-only map base. */
package kotlin.collections;

public abstract class j_2 extends java.util.AbstractMap<Object, Object> {
}
