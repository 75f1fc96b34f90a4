/*
 * Holds the state of a suspended ResumePageTask.dispatch call and re-enters dispatch with itself
 * as the continuation when resumed.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import app.coroutines.ContextContinuationImpl;

public final class DispatchContinuation extends ContextContinuationImpl {

    public Object result;

    public int label;

    public final ResumePageTask controller;

    public ResumePageTask owner;

    public ScrollRunnable runnable;

    public DispatchContinuation(ResumePageTask p, Continuation c) {
        super(c);
        this.controller = p;
    }

    @Override
    public Object invokeSuspend(Object o) {
        // Saved first, since dispatch reads the resumed value from this object.
        result = o;
        // marks the call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // Only the continuation is meaningful; the other argument is null.
        return controller.dispatch(null, this);
    }

}
