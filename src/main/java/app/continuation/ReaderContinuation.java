/*
 * Holds the state of a suspended ScrollRunnable.read call and re-enters read with itself as the
 * continuation when resumed.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import app.coroutines.ContextContinuationImpl;

public final class ReaderContinuation extends ContextContinuationImpl {

    public Object result;

    public int label;

    public final ScrollRunnable reader;

    public ScrollRunnable scroll;

    public BitmapUtils bitmaps;

    public ReaderContinuation(ScrollRunnable p, Continuation c) {
        super(c);
        this.reader = p;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // marks the call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // The first argument is null, so read must take any inputs from this object's fields.
        return reader.read(null, this);
    }

}
