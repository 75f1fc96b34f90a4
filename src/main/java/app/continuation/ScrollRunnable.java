package app.continuation;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending read whose state ReaderContinuation keeps. read is re-entered with that
 * continuation (and a null value) after a suspension; a subclass supplies its body.
 */
public abstract class ScrollRunnable {

    public abstract Object read(Object value, Continuation continuation);

}
