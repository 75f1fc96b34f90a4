/*
 * Keeps the step, the view model and the flags that ClassifyViewModel.loadPage needs when it
 * resumes. invokeSuspend records the incoming value, then re-enters loadPage with this
 * continuation.
 */
package app.classify.viewmodel;

import app.coroutines.internal.ContextContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContextContinuationImpl
{
    public int step;

    public Object result;

    public ClassifyViewModel viewModel;

    public int bits;

    public final ClassifyViewModel owner;

    public StepContinuation(ClassifyViewModel continuation, Continuation arg2)
    {
        super(arg2);

        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the step and the other flag bits
        // survive.
        this.bits |= Integer.MIN_VALUE;

        return this.owner.loadPage(0, this);
    }
}
