/*
 * A continuation for the owner's initializeApp. Its public fields hold that function's service,
 * state and config locals and its last result across a suspension. Resuming it stores the new
 * result and calls initializeApp again with itself.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.ContextContinuationImpl;
import app.state.InitState;

import com.zenritro.drama.app.lib_common.model.AppInitConfig;

public final class InitConfigContinuation extends ContextContinuationImpl {
    
    public AppStartupManager service;
    
    public InitState state;
    
    public AppInitConfig config;
    
    public Object result;
    
    public int suspendState;
    
    public final AppStartupManager owner;

    public InitConfigContinuation(
        AppStartupManager owner,
        Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspend function
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.initializeApp(this);
    }
}
