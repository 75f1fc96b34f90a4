/*
 * Keeps the state of ClassifyHomeViewModel.fetchBlocks across a suspension: a view model
 * reference, a started flag and the label. invokeSuspend stores the resumed value and calls
 * fetchBlocks again with itself.
 */
package app.classify.viewmodel;

import app.coroutines.internal.ContextContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContextContinuationImpl
{
    public ClassifyHomeViewModel state;

    public boolean started;

    public int label;

    public Object result;

    public final ClassifyHomeViewModel owner;

    public StateContinuation(ClassifyHomeViewModel continuation, Continuation arg2)
    {
        super(arg2);

        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Here the label field, not a separate flags field, receives the sign bit.
        this.label |= Integer.MIN_VALUE;

        return this.owner.fetchBlocks(false, this);
    }
}
