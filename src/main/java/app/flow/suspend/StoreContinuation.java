/*
 * Holds the state of a suspended SuspendFlow.store call and re-enters store with itself once the
 * awaited value arrives.
 */
package app.flow.suspend;

import kotlin.coroutines.Continuation;
import app.coroutines.ContextContinuationImpl;

public final class StoreContinuation extends ContextContinuationImpl {

    public final SuspendFlow owner;

    public Object result;

    public int label;

    public StoreContinuation(SuspendFlow p, Continuation c) {
        super(c);
        this.owner = p;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; store must take its inputs from this continuation.
        return owner.store(null, this);
    }

}
