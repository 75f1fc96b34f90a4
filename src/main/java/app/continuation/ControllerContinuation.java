/*
 * Holds the state of a suspended ResumePageTask.resume call: the fields keep values across the
 * suspension, and invokeSuspend re-enters resume with this object as its continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import app.coroutines.ContextContinuationImpl;
import app.memory.CacheController;
import app.memory.CacheEntry;
import app.pipeline.PipelineState;
import app.result.ResultHolder;
import app.result.ResultState;

public final class ControllerContinuation extends ContextContinuationImpl {

    /**
     * The value the awaited call resumed with, stored before re-entry so resume can read it.
     */
    public Object result;

    /**
     * Current step of the suspended method; with the high bit set, a step of 2 becomes
     * -2147483646.
     */
    public int label;

    public final ResumePageTask controller;

    public ResumePageTask owner;

    public ResultHolder holder;

    public ResultState state;

    public int mode;

    public CacheEntry cache;

    public PipelineState pipelineState;

    public CacheController cacheController;

    public Object extra;

    public ControllerContinuation(ResumePageTask p, Continuation c) {
        super(c);
        this.controller = p;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // marks the call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // Every other parameter is null, so any input the resumed step needs must already be in
        // this object's fields.
        return ResumePageTask.resume(controller, null, null, null,
                null, null, null, this);
    }

}
