/*
 * Holds the count, label and result for ByteChannelImpl.awaitInput between suspensions. Resuming
 * re-enters awaitInput on the owning channel.
 */
package app.io;

import app.coroutines.internal.ContextContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContextContinuationImpl
{
    public int count;

    public int label;

    public Object result;

    public final ByteChannelImpl bits;

    public ReadContinuation(ByteChannelImpl continuation, Continuation arg2)
    {
        super(arg2);

        this.bits = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // The channel passed to the constructor is the one resumed here.
        return this.bits.awaitInput(0, this);
    }
}
