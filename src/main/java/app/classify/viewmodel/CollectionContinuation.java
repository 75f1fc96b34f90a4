/*
 * Holds the saved locals of ClassifyViewModel.filterVisibleItems between suspensions: the
 * collection, its iterator, the current element, two counters and the resume label. invokeSuspend
 * re-enters that method with this object, so its fields carry the work in progress.
 */
package app.classify.viewmodel;

import app.coroutines.internal.ContextContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionContinuation extends ContextContinuationImpl
{
    public ClassifyViewModel viewModel;

    public Collection items;

    public Iterator iterator;

    public Object current;

    public int index;
    public int total;

    public int label;

    public Object result;

    public int bits;

    public final ClassifyViewModel owner;

    public CollectionContinuation(ClassifyViewModel continuation, Continuation arg2)
    {
        super(arg2);

        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Setting the sign bit marks this as a resumption, e.g. bits 2 becomes 0x80000002, while
        // the lower bits stay unchanged.
        this.bits |= Integer.MIN_VALUE;

        return this.owner.filterVisibleItems(null, 0, 0, this);
    }
}
