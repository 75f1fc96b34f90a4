/*
 * Re-exports the impl SuspendLambda here, with only the constructor that takes both the arity and
 * the completion.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;

/** Own-tree name for kotlin.coroutines.jvm.internal.SuspendLambda; see app.coroutines.impl.SuspendLambda. */
public abstract class SuspendLambda extends app.coroutines.impl.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
