/* Own-tree name for kotlin.LazyThreadSafetyMode. */
package yb;

public enum p_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
