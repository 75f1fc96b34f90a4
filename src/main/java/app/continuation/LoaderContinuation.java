/*
 * Holds the state of a suspended ResumePageTask.load call, keeping holder, state, mode, cache and
 * controller values across the suspension, and re-enters load with itself when resumed.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import app.coroutines.ContextContinuationImpl;
import app.memory.CacheController;
import app.memory.CacheEntry;
import app.result.ResultHolder;
import app.result.ResultState;

public final class LoaderContinuation extends ContextContinuationImpl {

    public Object result;

    public int label;

    public final ResumePageTask controller;

    public ResumePageTask owner;

    public ResultHolder holder;

    public ResultState state;

    public int mode;

    public CacheEntry cache;

    public CacheController cacheController;

    public Object extra;

    public LoaderContinuation(ResumePageTask p, Continuation c) {
        super(c);
        this.controller = p;
    }

    @Override
    public Object invokeSuspend(Object o) {
        // Stored before re-entry so load sees the value the awaited call produced.
        result = o;
        // marks the call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // The five leading arguments are null, so load must draw its inputs from the fields kept
        // here.
        return controller.load(null, null, null, null, null, this);
    }

}
