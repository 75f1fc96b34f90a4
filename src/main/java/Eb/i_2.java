package Eb;

import kotlin.coroutines.Continuation;

/** Own-tree name for kotlin.coroutines.jvm.internal.SuspendLambda; see app.coroutines.impl.SuspendLambda. */
public abstract class i_2 extends app.coroutines.impl.SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
