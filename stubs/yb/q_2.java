/* Own-tree name for kotlin.NoWhenBranchMatchedException: a when over a sealed type met a value it does not list. */
package yb;

public final class q_2 extends kotlin.NoWhenBranchMatchedException {
    public q_2(int unused) {
        super();
    }
}
