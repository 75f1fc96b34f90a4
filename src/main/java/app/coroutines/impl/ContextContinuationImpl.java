package app.coroutines.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Own-tree name for kotlin.coroutines.jvm.internal.ContinuationImpl: the state object of a suspend
 * function, which takes the caller's continuation and its context.
 */
public abstract class ContextContinuationImpl extends ContinuationImpl {
    public ContextContinuationImpl(Continuation completion) {
        super(completion);
    }
}
