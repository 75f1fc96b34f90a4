/* Own-tree name for the box of kotlin.Result that a decompiled continuation returns its finished value in: the value, or a failure made by kotlin.ResultKt.createFailure. */
package yb;

public final class v_2 {
    public final Object value;

    public v_2(Object value) {
        this.value = value;
    }
}
