/*
 * Resume state for fetchAppConfig. It keeps one saved service reference and the last result, and
 * resuming re-enters fetchAppConfig with this object.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.ContextContinuationImpl;

public final class ServiceContinuation extends ContextContinuationImpl {
    
    public AppStartupManager service;
    
    public Object result;
    
    public int suspendState;
    
    public final AppStartupManager owner;

    public ServiceContinuation(
        AppStartupManager owner,
        Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added and the low bits stay, so a suspendState of 1 becomes
        // -2147483647.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetchAppConfig(this);
    }
}
