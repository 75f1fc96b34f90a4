/*
 * Holds the state of a suspended SuspendFlow.fetch call and re-enters fetch with itself once the
 * awaited value arrives.
 */
package app.flow.suspend;

import kotlin.coroutines.Continuation;
import app.coroutines.ContextContinuationImpl;

public final class FetchContinuation extends ContextContinuationImpl {

    public final SuspendFlow owner;

    public Object result;

    public int label;

    public FetchContinuation(SuspendFlow p, Continuation c) {
        super(c);
        this.owner = p;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Stored before re-entry so fetch can read the resumed value.
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }

}
