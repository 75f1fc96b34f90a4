package app.coroutines.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * Own-tree name for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a suspend lambda
 * compiled to a class: a ContinuationImpl of the given arity whose subclass supplies create(),
 * invoke() and invokeSuspend(). It extends ContinuationImpl rather than the stdlib class itself so
 * that Java subclasses may also implement the raw kotlin.jvm.functions.FunctionN (javac refuses
 * the stdlib class's FunctionBase&lt;Object&gt; beside a raw FunctionN); the coroutine machinery
 * starts it through create() as it does the stdlib's.
 */
public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public int getArity() {
        return arity;
    }
}
