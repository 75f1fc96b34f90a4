/*
 * Resume state for sendTrackingEvent, holding a saved service, a url string and the last result.
 * Resuming re-enters sendTrackingEvent with this object as the continuation.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.ContextContinuationImpl;

public final class UrlContinuation extends ContextContinuationImpl {
    
    public AppStartupManager service;
    
    public String url;
    
    public Object result;
    
    public int suspendState;
    
    public final AppStartupManager owner;

    public UrlContinuation(
        AppStartupManager owner,
        Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set without touching the low bits, so 2 becomes -2147483646.
        this.suspendState |= Integer.MIN_VALUE;
        // The first argument is always null on this path, so the call sees earlier values only
        // through this object.
        return this.owner.sendTrackingEvent(null, this);
    }
}
