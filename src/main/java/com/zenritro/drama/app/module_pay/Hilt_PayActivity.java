/*
 * Attaches PayActivity to a dependency-injection component and fills its sessionManager field. The
 * constructor registers an ActivityInjector for context availability. A ComponentManager created
 * lazily and only once backs generatedComponent, componentManager, inject and onCreate. inject
 * reaches the app-level component through the activity component to get the session store.
 * onCreate hands ViewModel creation extras to the delegate on request, and onDestroy clears them.
 */
package com.zenritro.drama.app.module_pay;

import app.ui.ActivityInjector;

import app.dispatch3.PayActivityComponent;

import delegate.ActivityDelegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import app.session.UserSessionStore;

import di.ActivityComponentImpl;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_PayActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that the double-checked read in lazyComponentManager is sound across threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_PayActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((PayActivity) this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // A second null check inside the lock prevents duplicate managers when two threads arrive
        // together.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public GeneratedComponentOwner componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j_2
                .s(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Runs its body only once per instance.
        if (!injected) {
            injected = true;
            // Calling generatedComponent creates the manager if needed. The cast throws if the
            // component has a different type.
            PayActivityComponent injector = (PayActivityComponent) generatedComponent();
            PayActivity payActivity = (PayActivity) this;
            // Casting to ActivityComponentImpl assumes that concrete class. The store is taken
            // from the app component's sessionStoreProvider.
            payActivity.sessionManager = (UserSessionStore) ((ActivityComponentImpl) injector).appComponent.sessionStoreProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        delegate = lazyComponentManager().getDelegate();
        if (delegate.needsExtras()) {
            delegate.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            // Releases the extras once the activity is destroyed; the guard covers an instance
            // where onCreate did not get as far as setting delegate.
            delegate.extras = null;
        }
    }
}
