/*
 * Re-exports the impl package's continuation base here, adding nothing beyond passing the caller's
 * continuation up to it.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

/** Own-tree name for kotlin.coroutines.jvm.internal.ContinuationImpl; see app.coroutines.impl.ContextContinuationImpl. */
public abstract class ContextContinuationImpl extends app.coroutines.impl.ContextContinuationImpl {
    public ContextContinuationImpl(Continuation completion) {
        super(completion);
    }
}
