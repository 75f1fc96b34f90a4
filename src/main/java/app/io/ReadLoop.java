/*
 * Coroutine body that fills the source's buffer from its input until at least the requested number
 * of bytes is available or the input reports its end. It never suspends: it loops on blocking
 * reads and then returns Unit. When the input is exhausted, it closes the input and the sink and
 * replaces the reader with a fresh U_2.
 */
package app.io;

import app.coroutines.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.buffers.ContextDrawableHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.moloco.sdk.internal.publisher.L_2;

import io.ktor.utils.io.U_2;

import java.io.EOFException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadLoop extends SuspendLambda implements Function2
{
    public final ByteChannelImpl source;
    public final int bits;

    public ReadLoop(final ByteChannelImpl byteChannel, int limit, Continuation arg3)
    {
        super(2, arg3);

        this.source = byteChannel;
        this.bits   = limit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // A new instance keeps the same source and byte threshold, so each start begins its count
        // from zero.
        return new ReadLoop(this.source, this.bits, completion);
    }

    @Override
    public final Object invoke(Object ignoredFirst, Object ignoredSecond)
    {
        return ((ReadLoop) this.create((CoroutineScope) ignoredFirst, (Continuation) ignoredSecond)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Starting at 0 keeps the negative-count exit from firing before the first read.
        long bytesRead = 0L;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        L_2.y(result);

        while (true)
        {
            long available = ContextDrawableHelper.availableForRead(this.source.buffer);

            // For example, with a threshold of 8 and 3 bytes buffered, one read of 5 bytes ends
            // the loop. A read of -1 also ends it on the next check.
            if (available >= this.bits || bytesRead < 0L)
                break;

            try
            {
                // Long.MAX_VALUE puts no cap on how much one read may move into the buffer.
                bytesRead = this.source.input.read(this.source.buffer, Long.MAX_VALUE);
            }
            catch (Exception exception)
            {
                // read() may throw EOFException without declaring it; end of input counts as -1
                if (!(exception instanceof EOFException))
                    throw exception;

                bytesRead = -1L;
            }
        }

        // Only end of input triggers the close. Leaving because enough bytes are buffered keeps
        // the input and sink open.
        if (bytesRead == -1L)
        {
            this.source.input.close();
            this.source.sink.closeSink();
            this.source.reader = new U_2(null);
        }

        return Unit.INSTANCE;
    }
}
