/*
 * Keeps an output stream, a channel, a position and a label for the static f routine of c_2 while
 * it is suspended. Resuming stores the result and calls f again, with this continuation as its
 * last argument.
 */
package app.io;

import app.coroutines.internal.ContextContinuationImpl;

import kotlin.coroutines.Continuation;

import com.bumptech.glide.c_2;

import io.ktor.utils.io.t_2;

import java.io.IOException;
import java.io.OutputStream;

public final class CopyContinuation extends ContextContinuationImpl
{
    public OutputStream  output;

    public t_2 channel;

    public int label;

    public long  position;

    public Object result;

    public CopyContinuation(Continuation arg1)
    {
        super(arg1);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The sign bit is set in label, leaving the lower state bits as they were.
        this.label |= Integer.MIN_VALUE;

        return c_2.f(null, null, 0L, this);
    }
}
