package Eb;

import kotlin.coroutines.Continuation;

/** Own-tree name for kotlin.coroutines.jvm.internal.ContinuationImpl; see app.coroutines.impl.ContextContinuationImpl. */
public abstract class c_2 extends app.coroutines.impl.ContextContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
